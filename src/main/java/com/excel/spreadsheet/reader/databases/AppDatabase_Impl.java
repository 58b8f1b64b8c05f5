/*
 * Concrete Room database behind AppDatabase. It builds an invalidation tracker over the recents,
 * favourites and recent_edit_files tables, and an open helper whose schema callbacks come from
 * OpenHelperDelegate. It declares no auto-migrations and an empty type-converter list for
 * RecentDao. It creates one RecentDao lazily per database object.
 */
package com.excel.spreadsheet.reader.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import dao.RecentDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.OpenHelperDelegate;


public final class AppDatabase_Impl extends AppDatabase {

    public volatile RecentDao _recentDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // These three table names must match the list in clearAllTables, so that change
        // notifications and bulk deletes cover the same tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recents", "favourites", "recent_edit_files");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // OpenHelperDelegate receives this database, so its create, open and validation callbacks
        // run against this instance.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this), "d847f47194c62e62fb74b2766d1100d7", "93a09e76067fcdfb01755b423783df03");
        final Context context = configuration.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The helper is built from the configured name and the Room callback, with both optional
        // boolean flags turned off.
        final SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(helperConfig);
        return _helper;
    }

    @Override
    public List getAutoMigrations(final Map _typeConvertersMap) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final Set _requiredAutoMigrationSpecs = new HashSet<>();
        return _requiredAutoMigrationSpecs;
    }

    @Override
    protected Map getRequiredTypeConverters() {
        final Map _typeConvertersMap = new HashMap<>();
        // RecentDao is registered with an empty converter list, meaning Room has no converter
        // objects to supply to it.
        _typeConvertersMap.put(RecentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Each table gets its own DELETE on the writable database, so rows are removed but the
        // tables themselves remain.
        for (String table : new String[] {"recents", "favourites", "recent_edit_files"}) {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
        }
    }

    /**
     * Uses double-checked locking. The volatile field lets the unlocked fast path see a fully
     * built DAO, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    @Override
    public RecentDao getDao() {
        if (_recentDao != null) {
            return _recentDao;
        } else {
            synchronized(this) {
                if(_recentDao == null) {
                    _recentDao = new RecentDao(this);
                }
                return _recentDao;
            }
        }
    }
}
