/*
 * Room database definition with eight abstract DAO accessors, one for each of the app info, order,
 * chat, token, plugin install, space, recent search and ad tables.
 */
package com.jalbetro.tools.gp.core.database;

import androidx.room.RoomDatabase;

import app.dao.AdInfoDao;
import app.dao.AppInfoDao;
import app.dao.ChatMessageDao;
import app.dao.GoogleOrderDao;
import app.dao.PluginInstallDao;
import app.dao.RecentSearchDao;
import app.dao.SpaceInfoDao;
import app.dao.TokenDao;

/**
 * Every accessor is abstract; GeekDatabase_Impl builds each DAO once.
 */
public abstract class GeekDatabase extends RoomDatabase {
    public abstract AppInfoDao getAppInfoDao();

    public abstract GoogleOrderDao getGoogleOrderDao();

    public abstract ChatMessageDao getChatMessageDao();

    /**
     * Despite the name, this returns a TokenDao, so callers wanting token access use this
     * accessor.
     */
    public abstract TokenDao getRequestInstallDao();

    public abstract PluginInstallDao getPluginInstallDao();

    public abstract SpaceInfoDao getSpaceInfoDao();

    public abstract RecentSearchDao getRecentSearchDao();

    public abstract AdInfoDao getAdDao();
}
