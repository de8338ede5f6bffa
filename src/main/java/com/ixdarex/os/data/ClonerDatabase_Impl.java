/*
 * Concrete ClonerDatabase. It builds the SQLite open helper from the given config, passes the
 * three table names to its TableTracker, and declares no auto-migrations or type converters. It
 * creates at most one UserDao and one AppInfoDao per database object, on first request.
 */
package com.ixdarex.os.data;

import android.content.Context;

import com.google.android.gms.internal.ads.tb1;

import db.DatabaseConfig;
import db.OpenHelperCallback;
import db.TableTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import repo.AppInfoDao;
import repo.InstallRequestDao;
import repo.UserDao;

import schema.SchemaDelegate;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

public final class ClonerDatabase_Impl extends ClonerDatabase {
    public volatile UserDao _userDao;
    public volatile AppInfoDao _appInfoDao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // The callback pairs a SchemaDelegate built with 1 and 1 with two fixed hash strings. The
        // helper itself comes from the factory in the config.
        OpenHelperCallback open_helper = new OpenHelperCallback(config, new SchemaDelegate(this, 1, 1), "29867660f25ce95d3dcc194c22331a51", "e836597f4742b8adaef1cbe3585da557");
        Context context = config.context;
        tb1.w(context, "context");
        OpenHelperConfig configuration = new OpenHelperConfig(context, config.name, open_helper, false);
        return config.openHelperFactory.create(configuration);
    }

    @Override
    public final TableTracker createTableTracker() {
        HashMap _columnsUserTb = new HashMap(0);
        HashMap _foreignKeysUserTb = new HashMap(0);
        // Column and foreign-key maps are empty. The three names passed are the tables this
        // tracker is given.
        return new TableTracker(this, _columnsUserTb, _foreignKeysUserTb, "user_tb", "app_tb", "install_rq_tb");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppInfoDao.class, Collections.emptyList());
        // InstallRequestDao also maps to an empty list, even though this class has no getter for
        // it. Each empty list means no converters for that DAO.
        _typeConvertersMap.put(InstallRequestDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final UserDao getUserDao() {
        UserDao _result;
        // Double-checked locking: the fast path reads the volatile field without a lock. The
        // recheck under the lock ensures that threads racing here all get one shared UserDao.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao(this);
            }
            _result = this._userDao;
        }
        return _result;
    }

    @Override
    public final AppInfoDao getAppInfoDao() {
        AppInfoDao _result;
        // Same pattern as the UserDao getter, using the same lock on this object.
        if (this._appInfoDao != null) {
            return this._appInfoDao;
        }
        synchronized (this) {
            if (this._appInfoDao == null) {
                this._appInfoDao = new AppInfoDao(this);
            }
            _result = this._appInfoDao;
        }
        return _result;
    }
}
