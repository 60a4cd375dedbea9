package com.zy.devicelibrary1980.data;

/**
 * Internal storage in bytes: its total size and the space still usable.
 */
public class StorageData {
    public long internal_storage_total;
    public long internal_storage_usable;
}
