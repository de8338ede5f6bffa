package app.database

import android.content.Context
import androidx.room.Room
import app.dao.AppInfoDao
import app.dao.ChatMessageDao
import app.dao.GoogleOrderDao
import app.dao.PluginInstallDao
import app.dao.SpaceInfoDao
import app.dao.TokenDao
import com.jalbetro.tools.gp.core.database.GeekDatabase

/*
 * The providers that the Hilt graph (app/base/AppComponent) calls: one database file for the app,
 * and each DAO taken from it.
 */

const val DATABASE_NAME = "geek_database.db"

object DatabaseModule_ProvideDatabaseFactory {
    @JvmStatic
    fun provideDatabase(context: Context): GeekDatabase =
        Room.databaseBuilder(context, GeekDatabase::class.java, DATABASE_NAME).build()
}

object AppInfoDaoModule_ProvideAppInfoDaoFactory {
    @JvmStatic
    fun provideAppInfoDao(database: GeekDatabase): AppInfoDao = database.appInfoDao
}

object SpaceInfoDaoModule_ProvideSpaceInfoDaoFactory {
    @JvmStatic
    fun provideSpaceInfoDao(database: GeekDatabase): SpaceInfoDao = database.spaceInfoDao
}

object TokenDaoModule_ProvideTokenDaoFactory {
    @JvmStatic
    fun provideTokenDao(database: GeekDatabase): TokenDao = database.requestInstallDao
}

object PluginInstallDaoModule_ProvidePluginInstallDaoFactory {
    @JvmStatic
    fun providePluginInstallDao(database: GeekDatabase): PluginInstallDao = database.pluginInstallDao
}

object GoogleOrderDaoModule_ProvideGoogleOrderDaoFactory {
    @JvmStatic
    fun provideGoogleOrderDao(database: GeekDatabase): GoogleOrderDao = database.googleOrderDao
}

object ChatMessageDaoModule_ProvideChatMessageDaoFactory {
    @JvmStatic
    fun provideChatMessageDao(database: GeekDatabase): ChatMessageDao = database.chatMessageDao
}
