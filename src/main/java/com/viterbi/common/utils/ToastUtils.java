package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/** Short and long toasts from any thread, shown with the application's context. */
public class ToastUtils {
    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), msg, duration).show());
    }
}
