/*
 * Stores and reads installed apps through the app DAO, and observes spaces with their apps through
 * the space DAO. Observed lists pass through AppFlowMapper. On each collect it wraps the caller's
 * collector in an AppCollector, which converts the entities to records and sorts each space's apps
 * by holderTime. insertAppSpaces rewrites that value to set the order.
 */
package app.data.repository

import app.dao.AppInfoDao
import app.dao.SpaceInfoDao
import app.deviceinfo.PopulatedAppInfo
import app.info.PopulatedAppInfoEntity
import app.info.VirtualAppInfo
import app.info.toAppInfoEntity
import app.info.toRecord
import app.info.toVirtualAppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds

class AppRepositoryImpl(
    private val appInfoDao: AppInfoDao,
    private val spaceInfoDao: SpaceInfoDao
) : AppRepository {
    /**
     * Sorts by ascending holderTime. sortedWith is stable, so apps with equal times keep the order
     * the DAO returned.
     */
    private class AppComparator : Comparator<VirtualAppInfo> {
        override fun compare(a: VirtualAppInfo, b: VirtualAppInfo): Int = compareValues(a.holderTime, b.holderTime)
    }

    private class AppCollector(private val collector: FlowCollector<List<PopulatedAppInfo>>) : FlowCollector<List<PopulatedAppInfoEntity>> {
        /**
         * Each upstream list yields exactly one downstream list with the same number of spaces.
         */
        override suspend fun emit(value: List<PopulatedAppInfoEntity>) = collector.emit(value.map {
            PopulatedAppInfo(it.entity.toRecord(), it.appInfos.map { info -> info.toVirtualAppInfo() }.sortedWith(AppComparator()))
        })
    }

    // Maps each space with its apps to domain records, apps ordered by holder time
    private class AppFlowMapper(private val upstream: Flow<List<PopulatedAppInfoEntity>>) : Flow<List<PopulatedAppInfo>> {
        /**
         * Nothing is read until a caller collects, and each collect starts a new upstream collect.
         */
        override suspend fun collect(collector: FlowCollector<List<PopulatedAppInfo>>) = upstream.collect(AppCollector(collector))
    }

    override suspend fun insertApps(newApps: List<VirtualAppInfo>) = appInfoDao.insert(newApps.map { it.toAppInfoEntity() })
    override suspend fun getApp(spaceId: Int, packageName: String): VirtualAppInfo? = appInfoDao.find(spaceId, packageName)?.toVirtualAppInfo()
    override fun observeApps(isHidden: Boolean, spaceIds: List<Int>): Flow<List<PopulatedAppInfo>> = AppFlowMapper(spaceInfoDao.observeSpacesFiltered(isHidden, spaceIds))
    /**
     * Gives each holder a holderTime one millisecond after the previous one, in list order, so the
     * apps come back in this order; an empty list makes no call.
     */
    override suspend fun insertAppSpaces(appHolders: List<VirtualAppInfo>) {
        // Reading the clock once keeps the steps exactly 1 ms apart. For example, three holders
        // get start, start + 1 ms and start + 2 ms.
        val start = Clock.System.now()
        appHolders.forEachIndexed { index, appHolder ->
            appInfoDao.updateHolderTime(appHolder.space, appHolder.packageName, start + index.milliseconds)
        }
    }

    /**
     * Deletes one row per app, keyed by space and package name, in list order. An empty list makes
     * no DAO call.
     */
    override suspend fun deleteApps(apps: List<VirtualAppInfo>) = apps.forEach { appInfoDao.delete(it.space, it.packageName) }
}
