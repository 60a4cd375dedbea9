/*
 * Builds a two-button dialog from the popup_confirm layout. The constructor only stores the texts
 * and the listener, and onCreate, which runs when the dialog is first shown, fills the views and
 * wires the buttons. A title or message that is null or empty hides its view instead of leaving a
 * blank line. Both buttons call dismiss before the callback, so the dialog is already closing when
 * the listener code runs.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xwkppp.sqzao.R;

/** A title, a message and two buttons; each button closes the dialog and tells the listener. */
public class ConfirmDialog extends Dialog {
    private final String title;
    private final String content;
    private final OnDialogClickListener listener;

    public ConfirmDialog(@NonNull Context context, String title, String content, OnDialogClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_confirm);
        // The default dialog window background is replaced with a transparent one, so only what
        // the layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            // A null listener is allowed, and the button then only closes the dialog.
            if (listener != null) listener.cancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.confirm();
        });
    }

    public interface OnDialogClickListener {
        void cancel();

        void confirm();
    }
}
