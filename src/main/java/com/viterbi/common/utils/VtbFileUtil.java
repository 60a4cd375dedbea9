/*
 * Holds two helpers with no shared state. getBaseFilePath picks an app-specific folder, falling
 * back to internal storage. saveVideoToAlbum copies a video into the public Movies collection.
 * Before Android 10 it does a plain file copy plus a media scan; from Android 10 on it goes
 * through a MediaStore insert.
 */
package com.viterbi.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's own folders and the system album. */
public class VtbFileUtil {
    /**
     * The folder dirName in the app's external files (or, with cache true, its external cache),
     * created if missing; without external storage the internal one is used.
     */
    public static String getBaseFilePath(Context context, String dirName, boolean cache) {
        File root = cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        // getExternalCacheDir and getExternalFilesDir return null when shared storage is
        // unavailable, hence this fallback.
        if (root == null) root = cache ? context.getCacheDir() : context.getFilesDir();
        File dir = new File(root, dirName);
        // The path is returned whatever mkdirs reports; for an existing folder it reports false.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Copies the video at path into the album (Movies); false if it could not be saved. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) return false;
        // Lowercased so an extension such as MP4 still maps to video/mp4. An unknown extension
        // gives null, which only the MediaStore branch uses.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.getName());
            if (!FileUtils.copy(file, dest)) return false;
            // The scan makes the copy appear in gallery apps; its completion is not awaited.
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
            return true;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, mime == null ? "video/*" : mime);
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            // Removes the partly written entry so a failed copy leaves no broken video in the
            // album.
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
