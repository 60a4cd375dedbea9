package app.core;

import android.content.Context;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;

/**
 * Deletes files together with their media store rows, and formats file sizes.
 */
public class FileRemover {

    /**
     * Deletes the file (a folder with its contents) and the media store row of its path, so
     * galleries and later scans no longer list it.
     */
    public static boolean remove(Context context, File file) {
        boolean deleted = com.blankj.utilcode.util.FileUtils.delete(file);
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        } catch (SecurityException e) {
            // The file itself is gone; the media store drops a row it may not touch on its next scan.
        }
        return deleted;
    }

    /**
     * Bytes as readable text with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }
}
