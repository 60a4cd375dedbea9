/*
 * Shows details of one file in a bottom sheet: name, path, a readable size from
 * FileRemover.formatFileSize, and the last-modified time. All of this is read once, in onCreate.
 * If the path does not exist, only the close button is wired and the text views keep what the
 * layout gives them.
 */
package com.library.middle.widget.pop;

import app.core.FileRemover;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.R;
import com.library.middle.databinding.PopupFileInfoBinding;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileInfoPopup extends BottomPopupView {
    public PopupFileInfoBinding binding;
    public String filePath;

    public FileInfoPopup(@NonNull Context context,String filePath) {
        super(context);
        this.filePath = filePath;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_info;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivCancel.setOnClickListener(view -> {
            dismiss();
        });

        // filePath must be non-null, because new File(null) throws NullPointerException.
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("文件不存在");
            return;
        }

        // 1. 获取文件大小（字节转换为可读格式）
        long fileSize = file.length();  // 字节
       String size = FileRemover.formatFileSize(fileSize);

        // 2. 获取最后修改时间（时间戳转换为日期）
        long lastModified = file.lastModified();
        // Formats with a 24-hour clock in the default locale and time zone. For example, a
        // timestamp of 0 ms shows as 1970-01-01 00:00:00 in UTC.
        String modifiedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(lastModified));

        binding.tvName02.setText(file.getName());
        // getPath returns the path as it was given and does not make it absolute.
        binding.tv02.setText(file.getPath());
        binding.tv03.setText(size);
        binding.tv04.setText(modifiedDate);
    }


}
