package app.dao

import app.info.AppInfoEntity
import kotlinx.datetime.Instant

interface AppInfoDao {
    suspend fun insert(infoList: List<AppInfoEntity>): List<Long>

    suspend fun delete(space: Int, pkg: String)

    suspend fun find(space: Int, pkg: String): AppInfoEntity?

    /** Rewrites the sort key of one app; the space screen saves a new order this way. */
    suspend fun updateHolderTime(space: Int, pkg: String, holderTime: Instant)
}
