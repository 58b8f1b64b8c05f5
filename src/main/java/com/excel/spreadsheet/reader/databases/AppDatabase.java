/*
 * Room database base class that exposes a single RecentDao. Callers obtain the database through
 * getInstance, which hands creation to a static SharedHelper. A DatabaseMigration value sits
 * beside it as a shared constant.
 */
package com.excel.spreadsheet.reader.databases;

import dao.RecentDao;

import app.dialog.SharedHelper;

import schema.DatabaseMigration;

import android.content.Context;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract RecentDao getDao();

    public static AppDatabase instance;

    public static final DatabaseMigration versionInfo = new DatabaseMigration(1, 2, 7);

    public static final SharedHelper executor = new SharedHelper(18);

    /**
     * The result comes entirely from executor.getDatabase. Any reuse of an existing instance is
     * decided there, not in this method.
     */
    public static AppDatabase getInstance(Context context) {
        return executor.getDatabase(context);
    }


}
