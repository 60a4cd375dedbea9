/*
 * Opens newtoolfile.db as a process-wide singleton and creates its two tables on first open. Each
 * DAO it owns holds this helper and asks it for the database on every call. The connection is
 * therefore opened lazily and shared by both DAOs.
 */
package com.prilania.newtoolfile1980.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tools database: collected apps and compress/extract records. One instance per process.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static volatile DatabaseManager instance;
    private final AppCollectDao appCollectDao = new AppCollectDao(this);
    private final RecordTransformDao recordTransformDao = new RecordTransformDao(this);

    private DatabaseManager(Context context) {
        super(context, "newtoolfile.db", null, 1);
    }

    public static DatabaseManager getInstance(Context context) {
        // This is double-checked locking. The volatile field makes a fully built instance visible
        // to other threads, and the second check stops two threads that both passed the first from
        // each creating one.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity alive.
                    instance = new DatabaseManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE app_collect (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE record_transform (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, name TEXT,"
                + " record_key TEXT, size TEXT, create_time INTEGER, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public AppCollectDao getAppCollectDao() {
        return appCollectDao;
    }

    public RecordTransformDao getRecordTransformDao() {
        return recordTransformDao;
    }
}
