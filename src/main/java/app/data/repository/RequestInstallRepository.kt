package app.data.repository

import account.RequestInstall
import kotlinx.coroutines.flow.Flow

/** Pending app installs (tb_request_install); StoredInstallRepository fills it. */
interface RequestInstallRepository {
    suspend fun insertStoredInstalls(storedInstalls: List<RequestInstall>)

    /** Requests with minStatus <= status <= maxStatus; only those in spaces when useSpaces is true. */
    fun observeStoredInstalls(useSpaces: Boolean, spaces: List<Int>, minStatus: Int, maxStatus: Int): Flow<List<RequestInstall>>

    suspend fun deleteStoredInstalls(storedInstalls: List<RequestInstall>)

    suspend fun findStoredInstall(space: Int, pkg: String): RequestInstall?
}
