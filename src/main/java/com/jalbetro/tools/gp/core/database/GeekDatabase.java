package com.jalbetro.tools.gp.core.database;

import storage.BaseDatabase;

import app.dao.ActivityDao;
import app.dao.AppInfoDao;
import app.dao.ChatMessageDao;
import app.dao.GoogleOrderDao;
import app.dao.PluginInstallDao;
import app.dao.SpaceInfoDao;

/**
 * Every accessor is abstract. Go by the returned DAO type rather than the method name.
 */
public abstract class GeekDatabase extends BaseDatabase {
    public abstract AppInfoDao getUserDao();

    public abstract GoogleOrderDao getOrderDao();

    public abstract ChatMessageDao getProductDao();

    public abstract ActivityDao getActivityDao();

    public abstract PluginInstallDao getConfigDao();

    public abstract SpaceInfoDao getRedeemDao();
}
