/*
 * Converts plugin install requests between record and entity form around a DAO. Inserts map the
 * records to entities and write them in one batch call. Observation and lookup map entities back
 * to records. Deletion goes one request at a time, by plugin package.
 */
package app.data.repository

import account.PluginInstallRequest
import app.dao.PluginInstallDao
import app.info.PluginApkRequestInstallEntity
import app.info.toEntity
import app.info.toRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InstallRequestRepository(private val requestInstallDao: PluginInstallDao) :
    PluginInstallRepository {
    override suspend fun insertRequestInstalls(requestInstalls: List<PluginInstallRequest>) {
        requestInstallDao.insertAll(requestInstalls.map(PluginInstallRequest::toEntity))
    }

    /**
     * Each list the DAO query emits is mapped to records. The filter and status range reach the
     * DAO unchanged.
     */
    override fun observeRequestInstalls(
        filterSpace: Boolean,
        spaces: List<Int>,
        minStatus: Int,
        maxStatus: Int
    ): Flow<List<PluginInstallRequest>> =
        requestInstallDao.observeRequests(filterSpace, spaces, minStatus, maxStatus)
            .map { it.map(PluginApkRequestInstallEntity::toRecord) }

    override suspend fun deleteRequestInstalls(requestInstalls: List<PluginInstallRequest>) {
        // Each request triggers its own DAO delete, keyed only on pluginPkg. An empty list makes
        // no DAO call.
        requestInstalls.forEach { requestInstallDao.deleteByPluginPkg(it.pluginPkg) }
    }

    /**
     * When the DAO finds no row, `?.` skips `toRecord` and null is returned.
     */
    override suspend fun findRequestInstall(pluginPkg: String): PluginInstallRequest? =
        requestInstallDao.findByPluginPkg(pluginPkg)?.toRecord()
}
