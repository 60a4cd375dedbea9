package com.prilania.newtoolfile1980.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * @类名 VTBStringUtils
 * @描述 通用工具类
 */
public class VTBStringUtils {

    /**
     * Opens the file in an app the user picks, handing it over through the app's FileProvider
     * with read access.
     */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, "com.xwkppp.sqzao.fileProvider", file);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }

    /**
     * The prompt shown for each permission the file screens ask for, keyed by permission name.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        return VTBVbftStringUtils.getPersmissionsPrompt(context);
    }
}
