/*
 * Shows a bottom sheet of file actions. Each of the four rows reports a fixed word, "info",
 * "rename", "share" or "del", to the callback given at construction and then dismisses. Cancel
 * dismisses without reporting anything. Views are bound only in onCreate from the layout named by
 * getImplLayoutId, so binding is null before then.
 */
package com.library.middle.widget.pop;

import app.core.ResultCallback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.R;
import com.library.middle.databinding.PopupFileEditBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class FileEditPopup extends BottomPopupView {
    public PopupFileEditBinding binding;
    /**
     * May be null, and every row handler checks it before calling.
     */
    public ResultCallback<String> listen = null;
    public FileEditPopup(@NonNull Context context,ResultCallback<String> listen) {
        super(context);
        this.listen = listen;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.llInfo.setOnClickListener(view -> {
            // The callback runs before dismiss, so the result arrives while the popup is still
            // shown.
            if (listen!=null) listen.result("info");
            dismiss();
        });
        binding.llRename.setOnClickListener(view -> {
            if (listen!=null) listen.result("rename");
            dismiss();
        });
        binding.llShare.setOnClickListener(view -> {
            if (listen!=null) listen.result("share");
            dismiss();
        });
        binding.llDel.setOnClickListener(view -> {
            if (listen!=null) listen.result("del");
            dismiss();
        });
    }
}
