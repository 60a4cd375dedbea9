/*
 * Builds a ConfirmDialog and shows it in one call. The dialog it returns is already showing, so a
 * caller can keep it and dismiss it later.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    /** Shows a ConfirmDialog at once and returns it. */
    public static ConfirmDialog showConfirmRreceiptDialog(Context context, String title, String content,
                                                          ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, content, listener);
        dialog.show();
        return dialog;
    }
}
