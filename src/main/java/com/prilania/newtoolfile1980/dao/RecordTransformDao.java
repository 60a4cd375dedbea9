/*
 * Stores compress and extract records in record_transform and reads them back by key. insert and
 * update both build their column values with toValues, which leaves out id. On insert the table's
 * AUTOINCREMENT assigns the id, and insert copies the new row id back onto the entity. update and
 * delete then find rows by that id.
 */
package com.prilania.newtoolfile1980.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.newtoolfile1980.entitys.RecordTransEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Compress and extract records, told apart by their key.
 */
public class RecordTransformDao {
    private final SQLiteOpenHelper helper;

    RecordTransformDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(RecordTransEntity entity) {
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert leaves the entity with
        // id -1.
        entity.setId(helper.getWritableDatabase().insert("record_transform", null, toValues(entity)));
    }

    public void update(RecordTransEntity entity) {
        // The entity's id must come from insert or getRecordsByKey. An id that matches no row
        // updates nothing.
        helper.getWritableDatabase().update("record_transform", toValues(entity), "id = ?",
                new String[]{String.valueOf(entity.getId())});
    }

    public void delete(List<RecordTransEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All deletes commit together. If one throws, endTransaction runs without
        // setTransactionSuccessful and rolls every delete back. An empty list commits an empty
        // transaction.
        db.beginTransaction();
        try {
            for (RecordTransEntity entity : list) {
                db.delete("record_transform", "id = ?", new String[]{String.valueOf(entity.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The records stored under the key, newest first.
     */
    public List<RecordTransEntity> getRecordsByKey(String key) {
        List<RecordTransEntity> list = new ArrayList<>();
        // Ties on create_time are broken by the larger id, so records with the same create_time
        // still list newest first.
        try (Cursor cursor = helper.getReadableDatabase().query("record_transform",
                new String[]{"id", "path", "name", "record_key", "size", "create_time", "time"},
                "record_key = ?", new String[]{key}, null, null, "create_time DESC, id DESC")) {
            while (cursor.moveToNext()) {
                RecordTransEntity entity = new RecordTransEntity();
                entity.setId(cursor.getLong(0));
                entity.setPath(cursor.getString(1));
                entity.setName(cursor.getString(2));
                entity.setKey(cursor.getString(3));
                entity.setSize(cursor.getString(4));
                entity.setCreateTime(cursor.getLong(5));
                entity.setTime(cursor.getString(6));
                list.add(entity);
            }
        }
        return list;
    }

    private static ContentValues toValues(RecordTransEntity entity) {
        ContentValues values = new ContentValues();
        values.put("path", entity.getPath());
        values.put("name", entity.getName());
        values.put("record_key", entity.getKey());
        values.put("size", entity.getSize());
        values.put("create_time", entity.getCreateTime());
        values.put("time", entity.getTime());
        return values;
    }
}
