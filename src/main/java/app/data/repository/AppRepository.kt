package app.data.repository

import app.deviceinfo.PopulatedAppInfo
import app.info.VirtualAppInfo
import kotlinx.coroutines.flow.Flow

/** The cloned apps of every space (tb_info_app); AppRepositoryImpl fills it. */
interface AppRepository {
    /** Inserts or replaces each app, keyed by space and package. */
    suspend fun insertApps(newApps: List<VirtualAppInfo>): List<Long>

    suspend fun getApp(spaceId: Int, packageName: String): VirtualAppInfo?

    /** Each space with its apps, ordered by space, the apps by holderTime. */
    fun observeApps(isHidden: Boolean, spaceIds: List<Int>): Flow<List<PopulatedAppInfo>>

    /** Saves the order of the list as the apps' sort order. */
    suspend fun insertAppSpaces(appHolders: List<VirtualAppInfo>)

    suspend fun deleteApps(apps: List<VirtualAppInfo>)

    /** The launcher's name for getApp. */
    suspend fun fetchInfo(spaceId: Int, packageName: String) = getApp(spaceId, packageName)
}
