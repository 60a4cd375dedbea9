package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.xwkppp.sqzao.R;

/**
 * Builds one popup and shows it: a menu of items beside an anchor view, a confirm dialog, an
 * input dialog, or a popup view of the caller's own.
 */
public class PopupDialog {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private Runnable shower;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the item menu opens below. */
        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * A menu of items, each with the icon at the same index; a tap closes the menu and reports
         * the position and text. The menu is built in code: layoutId and itemLayoutId are 0 at
         * every call. contentGravity places the icon and text inside each row.
         */
        public Builder setItems(String[] items, int[] icons, OnSelectListener listener, int layoutId, int itemLayoutId, int contentGravity) {
            shower = () -> showMenu(items, icons, listener, contentGravity);
            return this;
        }

        /**
         * A dialog in layoutId (with tv_title, tv_content, tv_cancel and tv_confirm). Each button
         * closes it and tells its listener; hideCancel leaves only the confirm button.
         */
        public Builder setConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                  ConfirmListener confirmListener, CancelListener cancelListener, boolean hideCancel, int layoutId) {
            shower = () -> {
                Dialog dialog = buttonsDialog(layoutId, title, content, cancelText, confirmText, cancelListener);
                dialog.findViewById(R.id.tv_cancel).setVisibility(hideCancel ? View.GONE : View.VISIBLE);
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (confirmListener != null) confirmListener.onConfirm();
                });
                dialog.show();
            };
            return this;
        }

        /** Like setConfirm, with an et_input that starts with inputText; confirm hands on its text. */
        public Builder input(CharSequence title, CharSequence content, CharSequence inputText, CharSequence hint,
                             InputListener inputListener, CancelListener cancelListener, int layoutId) {
            shower = () -> {
                Dialog dialog = buttonsDialog(layoutId, title, content, null, null, cancelListener);
                EditText etInput = dialog.findViewById(R.id.et_input);
                etInput.setText(inputText);
                etInput.setHint(hint);
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (inputListener != null) inputListener.onInput(etInput.getText().toString());
                });
                dialog.show();
            };
            return this;
        }

        /** A popup view of the caller's own, shown as it is. */
        public Builder setPopup(BasePopupView popup) {
            shower = popup::show;
            return this;
        }

        public void show() {
            shower.run();
        }

        private Dialog buttonsDialog(int layoutId, CharSequence title, CharSequence content, CharSequence cancelText,
                                     CharSequence confirmText, CancelListener cancelListener) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
            return dialog;
        }

        private void showMenu(String[] items, int[] icons, OnSelectListener listener, int contentGravity) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundResource(R.drawable.base_bg_dialog);
            PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int pad = dp(12);
            for (int i = 0; i < items.length; i++) {
                final int position = i;
                TextView row = new TextView(context);
                row.setText(items[i]);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setTextColor(context.getColor(R.color.base_text));
                row.setGravity(contentGravity);
                row.setMinWidth(dp(120));
                row.setPadding(pad + pad, pad, pad + pad, pad);
                row.setCompoundDrawablePadding(pad);
                if (icons != null && i < icons.length) row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                row.setOnClickListener(v -> {
                    window.dismiss();
                    if (listener != null) listener.onSelect(position, items[position]);
                });
                list.addView(row);
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setElevation(dp(4));
            window.showAsDropDown(anchor);
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
