/*
 * Reads and writes the app_collect table through the shared SQLiteOpenHelper and stores nothing
 * but package names. Both read methods go through query, which returns rows in id order as
 * AppCollectEntity objects. As a result, getAll lists packages in the order they were collected.
 */
package com.prilania.newtoolfile1980.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.newtoolfile1980.entitys.AppCollectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected apps, by package name.
 */
public class AppCollectDao {
    private final SQLiteOpenHelper helper;

    /**
     * DatabaseManager creates this and passes itself as the helper.
     */
    AppCollectDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<AppCollectEntity> getAll() {
        return query(null, null);
    }

    /**
     * The first row for the package, or null when it is not collected.
     */
    public AppCollectEntity getByPackageName(String packageName) {
        List<AppCollectEntity> list = query("package_name = ?", new String[]{packageName});
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(AppCollectEntity entity) {
        ContentValues values = new ContentValues();
        values.put("package_name", entity.getPackageName());
        // No uniqueness check is made and the table has no unique constraint, so inserting a
        // package twice stores two rows. getByPackageName then returns the older one.
        helper.getWritableDatabase().insert("app_collect", null, values);
    }

    public void deleteByPackageName(String packageName) {
        // Removes every row with that name, duplicates included.
        helper.getWritableDatabase().delete("app_collect", "package_name = ?", new String[]{packageName});
    }

    private List<AppCollectEntity> query(String selection, String[] args) {
        List<AppCollectEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query("app_collect", new String[]{"package_name"},
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                AppCollectEntity entity = new AppCollectEntity();
                entity.setPackageName(cursor.getString(0));
                list.add(entity);
            }
        }
        return list;
    }
}
