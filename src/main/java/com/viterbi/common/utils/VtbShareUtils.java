/*
 * Builds an ACTION_SEND carrying the file's content URI, taken from FileProvider under the given
 * authority, which must match a provider of the app. It then wraps the intent in a chooser titled
 * with the file name.
 */
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** Hands a file to the system share sheet through the app's FileProvider. */
public class VtbShareUtils {
    public static void shareFile(Context context, String authority, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        // Starting an activity from a non-activity context requires NEW_TASK; an activity can
        // start it without the flag.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
