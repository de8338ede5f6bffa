package app.dao

import app.info.PopulatedAppInfoEntity
import app.info.SpaceInfoEntity
import kotlinx.coroutines.flow.Flow

interface SpaceInfoDao {
    suspend fun upsert(spaces: List<SpaceInfoEntity>)

    suspend fun insertAndReturnIds(space: List<SpaceInfoEntity>): List<Long>

    fun observeSpaceById(spaceId: Int): Flow<SpaceInfoEntity>

    fun observeSpacesFiltered(filterEnabled: Boolean, spaces: List<Int>?): Flow<List<PopulatedAppInfoEntity>>

    suspend fun getSpaceById(spaceId: Int): SpaceInfoEntity
}
