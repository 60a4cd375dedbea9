package com.zy.devicelibrary1980.utils;

import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary1980.data.StorageData;

public class StorageQueryUtil {

    /**
     * Fills the internal storage total and usable bytes from the data partition and returns the
     * same object.
     */
    public static StorageData queryWithStorageManager(StorageData data) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        data.internal_storage_total = statFs.getTotalBytes();
        data.internal_storage_usable = statFs.getAvailableBytes();
        return data;
    }
}
