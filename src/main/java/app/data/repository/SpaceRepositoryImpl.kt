/*
 * Converts between space records and stored entities for writes and single-space reads through the
 * space DAO. observeSpace wraps the DAO's flow in SpaceFlowMapper. Its collect gives each
 * downstream collector a SpaceCollector, which converts every emitted entity before passing it on.
 */
package app.data.repository

import account.SpaceInfo
import app.dao.SpaceInfoDao
import app.info.SpaceInfoEntity
import app.info.toEntity
import app.info.toRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceRepositoryImpl(private val spaceInfoDao: SpaceInfoDao) : SpaceInfoRepository {
    private class SpaceCollector(private val collector: FlowCollector<SpaceInfo>) : FlowCollector<SpaceInfoEntity> {
        override suspend fun emit(value: SpaceInfoEntity) = collector.emit(value.toRecord())
    }

    // Maps stored space entities to domain records as they are emitted
    private class SpaceFlowMapper(private val upstream: Flow<SpaceInfoEntity>) : Flow<SpaceInfo> {
        override suspend fun collect(collector: FlowCollector<SpaceInfo>) = upstream.collect(SpaceCollector(collector))
    }

    /**
     * Returns whatever insertAndReturnIds gives for the converted list.
     */
    override suspend fun insertSpaces(newSpaces: List<SpaceInfo>) = spaceInfoDao.insertAndReturnIds(newSpaces.map { it.toEntity() })
    /**
     * Writes every given space through upsert, whether or not it is already stored.
     */
    override suspend fun updateSpaces(updateSpaces: List<SpaceInfo>) = spaceInfoDao.upsert(updateSpaces.map { it.toEntity() })
    /**
     * A missing row gives null without calling toRecord (the DAO throws IllegalStateException for it).
     */
    override suspend fun getSpace(packageName: Int): SpaceInfo? = try {
        spaceInfoDao.getSpaceById(packageName).toRecord()
    } catch (missing: IllegalStateException) {
        null
    }
    /**
     * Each upstream entity becomes one emitted record, and each collect starts a new upstream
     * collect.
     */
    override fun observeSpace(processId: Int): Flow<SpaceInfo?> = SpaceFlowMapper(spaceInfoDao.observeSpaceById(processId))
}
