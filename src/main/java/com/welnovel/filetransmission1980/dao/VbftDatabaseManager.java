/*
 * Opens the vbft_transfer.db SQLite file at schema version 1 and owns the single
 * TransmissionRecordDao that works on it. getInstance creates one process-wide instance on first
 * use. The table is created by onCreate the first time a database is opened through the helper.
 */
package com.welnovel.filetransmission1980.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transfer module's database, holding the transfer records.
 */
public class VbftDatabaseManager extends SQLiteOpenHelper {

    /**
     * Declared volatile so the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile VbftDatabaseManager instance;

    /**
     * Built in the field initializer, which runs after the super constructor. The DAO only stores
     * the helper and opens the database on its first call.
     */
    private final TransmissionRecordDao transmissionRecordDao = new TransmissionRecordDao(this);

    private VbftDatabaseManager(Context context) {
        super(context, "vbft_transfer.db", null, 1);
    }

    public static VbftDatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VbftDatabaseManager.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton does not hold on to an
                    // Activity or other short-lived context passed in.
                    instance = new VbftDatabaseManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public TransmissionRecordDao getTransmissionRecordDao() {
        return transmissionRecordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TransmissionRecordDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, path TEXT, size TEXT, original_size INTEGER, create_time INTEGER,"
                + " type TEXT, file_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
