package app.data.repository

import account.SpaceInfo
import kotlinx.coroutines.flow.Flow

/** The spaces (tb_info_space); SpaceRepositoryImpl fills it. */
interface SpaceInfoRepository {
    /** Adds the spaces that are not stored yet; a stored space keeps its settings. */
    suspend fun insertSpaces(newSpaces: List<SpaceInfo>): List<Long>

    suspend fun updateSpaces(updateSpaces: List<SpaceInfo>)

    suspend fun getSpace(packageName: Int): SpaceInfo?

    fun observeSpace(processId: Int): Flow<SpaceInfo?>
}
