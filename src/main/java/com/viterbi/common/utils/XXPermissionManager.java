package com.viterbi.common.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.xwkppp.sqzao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for permissions: a confirm prompt first, then Android's own request. The all-files and
 * install-apps permissions have no request dialog and open their settings screens instead. The
 * listener hears whether every permission is granted in the end.
 */
public class XXPermissionManager {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showConfirm, boolean cancelable,
                                                               String title, String content, boolean showPrompts,
                                                               Map<String, String> prompts, PermissionListener listener,
                                                               String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), showConfirm, cancelable, title, content,
                showPrompts, prompts, listener, permissions);
    }

    /**
     * When all permissions are held the listener hears true at once. Otherwise, with showConfirm,
     * a dialog with title and content asks first (its cancel, or a back press when cancelable,
     * ends in false); with showPrompts, the prompts of the missing permissions show at the top
     * of the screen while Android asks.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showConfirm, boolean cancelable,
                                                               String title, String content, boolean showPrompts,
                                                               Map<String, String> prompts, PermissionListener listener,
                                                               String... permissions) {
        ComponentActivity activity = (ComponentActivity) context;
        List<String> wanted = platformPermissions(permissions);
        if (missing(activity, wanted).isEmpty()) {
            listener.requestResult(true);
            return;
        }
        if (!showConfirm) {
            request(activity, wanted, showPrompts ? prompts : null, listener);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, title, content, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {
                listener.requestResult(false);
            }

            @Override
            public void confirm() {
                request(activity, wanted, showPrompts ? prompts : null, listener);
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> listener.requestResult(false));
        dialog.show();
    }

    /**
     * The names this Android version knows: all-files access stands for the storage permissions
     * before Android 11, writing to shared storage needs none from Android 11 on, and reading it
     * is asked per media type from Android 13 on.
     */
    private static List<String> platformPermissions(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                continue;
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO));
            } else {
                result.add(permission);
            }
        }
        return result;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Environment.isExternalStorageManager();
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) result.add(permission);
        }
        return result;
    }

    /** The settings screen of a permission that has no request dialog, or null. */
    private static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        }
        return null;
    }

    /**
     * Asks Android for the missing ordinary permissions together, then opens the settings screen
     * of each missing special one in turn; the listener hears the state once all are back.
     */
    private static void request(ComponentActivity activity, List<String> permissions, Map<String, String> prompts,
                                PermissionListener listener) {
        List<String> missing = missing(activity, permissions);
        Dialog promptDialog = showPrompts(activity, missing, prompts);
        List<String> ordinary = new ArrayList<>();
        List<Intent> screens = new ArrayList<>();
        for (String permission : missing) {
            Intent intent = settingsIntent(activity, permission);
            if (intent == null) ordinary.add(permission);
            else screens.add(intent);
        }
        Runnable finish = () -> {
            if (promptDialog != null) promptDialog.dismiss();
            listener.requestResult(missing(activity, permissions).isEmpty());
        };
        Runnable openScreens = new Runnable() {
            @Override
            public void run() {
                if (screens.isEmpty()) {
                    finish.run();
                    return;
                }
                launchOnce(activity, new ActivityResultContracts.StartActivityForResult(), screens.remove(0), this);
            }
        };
        if (ordinary.isEmpty()) {
            openScreens.run();
        } else {
            launchOnce(activity, new ActivityResultContracts.RequestMultiplePermissions(), ordinary.toArray(new String[0]), openScreens);
        }
    }

    /** Launches one request through the activity's result registry and goes on when it returns. */
    private static <I, O> void launchOnce(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, Runnable then) {
        List<ActivityResultLauncher<I>> holder = new ArrayList<>();
        holder.add(activity.getActivityResultRegistry().register("XXPermissionManager#" + sNextKey.getAndIncrement(), contract, result -> {
            holder.get(0).unregister();
            then.run();
        }));
        holder.get(0).launch(input);
    }

    private static Dialog showPrompts(Context context, List<String> permissions, Map<String, String> prompts) {
        if (prompts == null) return null;
        StringBuilder text = new StringBuilder();
        for (String permission : permissions) {
            String prompt = prompts.get(permission);
            if (!TextUtils.isEmpty(prompt) && text.indexOf(prompt) < 0) text.append(prompt);
        }
        if (text.length() == 0) return null;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        TextView tv = new TextView(context);
        tv.setText(text.toString().trim());
        tv.setTextColor(context.getColor(R.color.base_text));
        tv.setBackgroundResource(R.drawable.base_bg_dialog);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        dialog.setContentView(tv);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
