/*
 * Maps TransmissionRecordEntity objects to rows of the transmission_record table and back. Each
 * call asks the shared SQLiteOpenHelper for a database instead of holding one. Writes are built by
 * toValues, which leaves out id so SQLite assigns it on insert; update and delete then find the
 * row by the entity's id. getRecordsByType reads rows back into new entities, one column at a
 * time.
 */
package com.welnovel.filetransmission1980.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes transfer records; every value goes in as a parameter.
 */
public class TransmissionRecordDao {

    /**
     * Package-visible, so the database manager's CREATE TABLE uses the same table name.
     */
    static final String TABLE = "transmission_record";

    private final SQLiteOpenHelper helper;

    /**
     * Package-private, so instances come from the database manager, which passes itself as the
     * helper.
     */
    TransmissionRecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(TransmissionRecordEntity entity) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed. That value is
        // written back into the entity so later update or delete calls can find the row.
        entity.setId(helper.getWritableDatabase().insert(TABLE, null, toValues(entity)));
    }

    public void update(TransmissionRecordEntity entity) {
        // Every column except id is overwritten from the entity. If no row has that id, the table
        // is left unchanged.
        helper.getWritableDatabase().update(TABLE, toValues(entity), "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    public void delete(TransmissionRecordEntity entity) {
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    public void deleteList(List<TransmissionRecordEntity> entities) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All the deletes run in one transaction, because the helper gives delete() the same
        // database object. If any delete throws, setTransactionSuccessful is skipped and
        // endTransaction rolls every row back.
        db.beginTransaction();
        try {
            for (TransmissionRecordEntity entity : entities) {
                delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The records of one file type ("type_picture", "type_apk" ...), newest first.
     */
    public List<TransmissionRecordEntity> getRecordsByType(String fileType) {
        List<TransmissionRecordEntity> list = new ArrayList<>();
        // Rows come back by newest create_time first. Equal times fall back to the higher id,
        // which under AUTOINCREMENT is the later insert. The cursor is closed even if
        // getColumnIndexOrThrow throws for a missing column.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, "file_type = ?", new String[]{fileType},
                null, null, "create_time DESC, id DESC")) {
            while (c.moveToNext()) {
                TransmissionRecordEntity entity = new TransmissionRecordEntity();
                entity.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                entity.setName(c.getString(c.getColumnIndexOrThrow("name")));
                entity.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                entity.setSize(c.getString(c.getColumnIndexOrThrow("size")));
                entity.setOriginalSize(c.getLong(c.getColumnIndexOrThrow("original_size")));
                entity.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
                entity.setType(c.getString(c.getColumnIndexOrThrow("type")));
                entity.setFileType(c.getString(c.getColumnIndexOrThrow("file_type")));
                list.add(entity);
            }
        }
        return list;
    }

    private static ContentValues toValues(TransmissionRecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("path", entity.getPath());
        values.put("size", entity.getSize());
        values.put("original_size", entity.getOriginalSize());
        values.put("create_time", entity.getCreateTime());
        values.put("type", entity.getType());
        values.put("file_type", entity.getFileType());
        return values;
    }
}
