package com.excel.spreadsheet.reader.databases;

import dao.RecentDao;

import app.dialog.SharedHelper;

import schema.DatabaseMigration;

import y0.l_2;

/**
 * Room-style database base class. The concrete subclass supplies the DAO and the open helper.
 */
public abstract class AppDatabase extends l_2 {

    public abstract RecentDao getDao();

    public static AppDatabase instance;

    public static final DatabaseMigration versionInfo = new DatabaseMigration(1, 2, 7);

    public static final SharedHelper executor = new SharedHelper(18);


}
