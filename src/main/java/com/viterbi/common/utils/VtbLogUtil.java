package com.viterbi.common.utils;

import android.util.Log;

/** Logcat lines under the caller's tag; a null message is logged as "null". */
public class VtbLogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
