package app.plugin

import kotlinx.coroutines.flow.Flow

/**
 * The flag the install and launch screens check before they act in a space above 0 (true: show
 * the login or recharge dialog instead); each name below is one a caller uses.
 */
interface SyncManager {
    fun syncState(): Flow<Boolean>

    fun observeSyncEnabled() = syncState()

    fun getSyncState() = syncState()

    fun syncStatus() = syncState()
}
