/*
 * Converts stored install requests between record and entity form around a DAO keyed by space and
 * package. The insert maps the list and writes it in one call. Observation and lookup map entities
 * back to records, and deletion makes one DAO call per item.
 */
package app.data.repository

import app.dao.StoredInstallDao
import app.info.RequestInstallEntity
import app.info.toEntity
import app.info.toRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import account.RequestInstall

class StoredInstallRepository(private val requestInstallDao: StoredInstallDao) :
    RequestInstallRepository {
    override suspend fun insertStoredInstalls(storedInstalls: List<RequestInstall>) {
        requestInstallDao.insert(storedInstalls.map(RequestInstall::toEntity))
    }

    /**
     * Each emitted entity list is mapped to records. The filter and status range pass through
     * unchanged.
     */
    override fun observeStoredInstalls(
        useSpaces: Boolean,
        spaces: List<Int>,
        minStatus: Int,
        maxStatus: Int
    ): Flow<List<RequestInstall>> =
        requestInstallDao.observeFiltered(useSpaces, spaces, minStatus, maxStatus)
            .map { it.map(RequestInstallEntity::toRecord) }

    override suspend fun deleteStoredInstalls(storedInstalls: List<RequestInstall>) {
        // Each item is deleted separately by passing its space and pkg to the DAO. An empty list
        // makes no DAO call.
        storedInstalls.forEach { requestInstallDao.deleteBySpaceAndPkg(it.space, it.pkg) }
    }

    override suspend fun findStoredInstall(space: Int, pkg: String): RequestInstall? =
        requestInstallDao.findBySpaceAndPkg(space, pkg)?.toRecord()
}
