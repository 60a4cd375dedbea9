/*
 * A full-screen progress dialog whose Builder inflates the layout, sets up the window and keeps
 * references to the title, percent label and progress bar. The setter methods write through those
 * references, so they only change anything after create() has run; calls made before it are
 * silently ignored. The cancel button runs the listener given to setOnClick and then dismisses the
 * dialog.
 */
package com.welnovel.filetransmission1980.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.filetransmission1980.R;

import java.lang.reflect.Field;

public class ProgressDialog extends Dialog {
    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProgressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The view fields are filled by create() and point at the views of the most recently created
     * dialog, so a second create() moves later setter calls to the new dialog.
     */
    public static class Builder {
        private Context context;
        private View.OnClickListener onClick;
        private TextView tv_title;
        private TextView tv_progress;
        private ProgressBar progressBar;

        public Builder(Context context) {
            this.context = context;
        }

        public ProgressDialog create() {
            /**
             * 加载布局文件
             */
            LayoutInflater inflater = LayoutInflater.from(context);

            // Passes a theme resource id, so the dialog's look comes from the
            // ActionSheetDialogStyle style.
            final ProgressDialog dialog = new ProgressDialog(context, R.style.ActionSheetDialogStyle);

            View layout = inflater.inflate(R.layout.vbft_dialog_progress, null);

            dialog.setContentView(layout);

            // The window parameters are changed and then set back on the window, making the dialog
            // fill the screen both ways.
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Removing the decor view's padding lets the layout reach the window edges.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            //获得窗口对象
            Window window = dialog.getWindow();
            //设置窗口属性
            window.setAttributes(lp);
            dialog.setCancelable(true);
            // From Lollipop on, the window draws behind a transparent status bar so the dialog
            // covers the full screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Nougat on, the decor view's semi-transparent status bar color is also
                    // set to transparent through reflection on a hidden field; any exception is
                    // swallowed, so the dialog still shows where that class or field does not
                    // exist.
                    try {
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);
                    } catch (Exception e) {
                    }
                }
            }

            tv_title = layout.findViewById(R.id.tv_title);
            tv_progress = layout.findViewById(R.id.tv_progress);
            Button btn_cancel = layout.findViewById(R.id.btn_cancel);
            progressBar = layout.findViewById(R.id.progressBar);
            /**
             * 设置取消按钮点击事件
             */
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnClick also works after create();
                    // with no listener set, the button neither runs anything nor dismisses.
                    if (null != onClick) {
                        onClick.onClick(v);
                        dialog.dismiss();
                    }
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false leaves key events to the dialog's default handling, so with
                    // setCancelable(true) the back key still cancels.
                    return false; //默认返回 false
                }
            });

            return dialog;
        }

        /**
         * 取消按钮
         */
        public Builder setOnClick(View.OnClickListener listener) {
            this.onClick = listener;
            return this;
        }

        /**
         * The label is the raw value with a percent sign added, whatever the max: 45 shows "45%".
         */
        public Builder setProgress(int progress) {
            if (null != progressBar) {
                progressBar.setProgress(progress);
                tv_progress.setText(progress + "%");
            }
            return this;
        }

        /**
         * Like the other setters, this has no effect before create().
         */
        public Builder setProgressMax(int max) {
            if (null != progressBar) {
                progressBar.setMax(max);
            }
            return this;
        }

        public Builder setTitle(String title) {
            if (null != tv_title) {
                tv_title.setText(title);
            }
            return this;
        }

    }
}
