/*
 * Centered dialog that renames a file's base name and keeps its extension fixed. The input starts
 * with fileName, and the extension is shown beside it. Confirm trims the input and silently
 * ignores it if it is empty, unchanged or contains a dot. Otherwise it passes name plus extension
 * to the callback and dismisses.
 */
package com.library.middle.widget.pop;

import app.core.ResultCallback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.R;
import com.library.middle.databinding.PopupFileRenameBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class FileReNamePopup extends CenterPopupView {
    public PopupFileRenameBinding binding;
    public String fileName;
    /**
     * Appended verbatim to the new name, so the result has a dot only if this value carries one.
     * For example, "report" with ".txt" gives "report.txt".
     */
    public String fileExtension;
    public ResultCallback<String> onRenameListener;
    public FileReNamePopup(@NonNull Context context, String fileName,String fileExtension,ResultCallback<String> onRenameListener) {
        super(context);
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.onRenameListener = onRenameListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_rename;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvEnd.setText(fileExtension);
        binding.etInput.setText(fileName);
        binding.tvConfirm.setOnClickListener(view -> {
            String inputStr = binding.etInput.getText().toString().trim();
            if (inputStr.isEmpty()){
                return;
            }
            // The comparison happens after trimming, so an input of " a " counts as unchanged when
            // fileName is "a".
            if (inputStr.equals(fileName)) {
                return;
            }
            // Rejecting any dot stops the name field from adding or changing an extension, since
            // the extension is always appended separately.
            if (inputStr.contains(".")) {
                return;
            }
            if (onRenameListener!=null) onRenameListener.result(inputStr+fileExtension);
            dismiss();
        });
    }


}
