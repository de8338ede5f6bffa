package app.data.repository

import account.PluginInstallRequest
import kotlinx.coroutines.flow.Flow

/** Pending plugin-APK installs (tb_pluginapk_request_install); InstallRequestRepository fills it. */
interface PluginInstallRepository {
    suspend fun insertRequestInstalls(requestInstalls: List<PluginInstallRequest>)

    /** Requests with minStatus <= status <= maxStatus; only those in spaces when filterSpace is true. */
    fun observeRequestInstalls(filterSpace: Boolean, spaces: List<Int>, minStatus: Int, maxStatus: Int): Flow<List<PluginInstallRequest>>

    suspend fun deleteRequestInstalls(requestInstalls: List<PluginInstallRequest>)

    suspend fun findRequestInstall(pluginPkg: String): PluginInstallRequest?
}
