package com.prilania.newtoolfile1980.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The app's own output folder, folderName under the external storage root, made if missing.
     */
    public static String getFilePath(String folderName) {
        File dir = new File(Environment.getExternalStorageDirectory(), folderName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
