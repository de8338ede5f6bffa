/*
 * Abstract database that exposes the user and app-info DAOs, plus a companion and a volatile
 * INSTANCE slot for one shared database object.
 */
package com.ixdarex.os.data;

import db.BaseDatabase;

import repo.AppInfoDao;
import repo.UserDao;

import shared.SingletonCompanion;

public abstract class ClonerDatabase extends BaseDatabase {
    public abstract UserDao getUserDao();

    public abstract AppInfoDao getAppInfoDao();

    public static final SingletonCompanion Companion = new SingletonCompanion(null);
    public static volatile ClonerDatabase INSTANCE = null;
}
