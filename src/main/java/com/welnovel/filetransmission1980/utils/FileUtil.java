package com.welnovel.filetransmission1980.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers of the transfer module.
 */
public class FileUtil {

    /**
     * "image", "video", "audio" or "apk" by the path's extension, "file" for anything else.
     */
    public static String getFileType(String path) {
        MediaFile.MediaFileType type = path == null ? null : MediaFile.getFileType(path);
        if (type != null && MediaFile.isImageFileType(type.fileType)) {
            return "image";
        } else if (type != null && MediaFile.isVideoFileType(type.fileType)) {
            return "video";
        } else if (type != null && MediaFile.isAudioFileType(type.fileType)) {
            return "audio";
        }
        return path != null && path.toLowerCase().endsWith(".apk") ? "apk" : "file";
    }

    public static void updateGallery(Context context, String path) {
        VTBVbftStringUtils.updateGallery(context, path);
    }

    /**
     * Opens the system installer for the APK at path.
     */
    public static void installApk(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * The size in bytes of a file, or of everything in a folder; 0 when it does not exist.
     */
    public static long getFileOrFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileOrFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Copies an installed app's APK to destPath; returns destPath, or null when the copy failed.
     */
    public static String downLocalApk(String sourceDir, String destPath) {
        return FileUtils.copy(sourceDir, destPath) ? destPath : null;
    }
}
