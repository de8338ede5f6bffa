package app.dao

import app.info.PluginApkRequestInstallEntity
import kotlinx.coroutines.flow.Flow

interface PluginInstallDao {
    suspend fun insertAll(list: List<PluginApkRequestInstallEntity>): List<Long>

    fun observeRequests(filterSpace: Boolean, spaces: List<Int>?, minStatus: Int, maxStatus: Int): Flow<List<PluginApkRequestInstallEntity>>

    suspend fun deleteByPluginPkg(pluginPkg: String)

    suspend fun findByPluginPkg(pluginPkg: String): PluginApkRequestInstallEntity?
}
