package com.excel.spreadsheet.reader.databases;

import C0.d_2;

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

import y0.b_2;
import y0.h;
import y0.m_2;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile RecentDao _recentDao;

    @Override
    public h d() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // These three table names are the ones tracked for invalidation. A new table must be added
        // here or observers of it never fire.
        return new h(this, _shadowTablesMap, _viewTables, "recents", "favourites", "recent_edit_files");
    }

    @Override
    public d_2 e(final b_2 configuration) {
        // The two hash strings are schema identity hashes checked when the database is opened.
        // Changing the tables without updating them makes opening fail.
        final m_2 _openCallback = new m_2(configuration, new OpenHelperDelegate(this), "d847f47194c62e62fb74b2766d1100d7", "93a09e76067fcdfb01755b423783df03");
        final Context context = configuration.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final C0.b_2 helperConfig = new C0.b_2(context, configuration.b, _openCallback, false);
        final d_2 _helper = configuration.c.e(helperConfig);
        return _helper;
    }

    @Override
    public List f(final LinkedHashMap _typeConvertersMap) {
        // No auto-migrations are declared, so schema upgrades rely on explicit migrations only.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public Set h() {
        final Set _requiredAutoMigrationSpecs = new HashSet<>();
        return _requiredAutoMigrationSpecs;
    }

    @Override
    public Map i() {
        final Map _typeConvertersMap = new HashMap<>();
        // RecentDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(RecentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy init: the volatile field lets the unsynchronized fast path see a fully
     * built DAO. The second null check stops two threads from each creating one.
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
