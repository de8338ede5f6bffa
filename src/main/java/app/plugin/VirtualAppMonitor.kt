package app.plugin

import app.info.VirtualAppInfo
import kotlinx.coroutines.flow.Flow

/** Turns the engine's package broadcasts into database rows; [installState] gives the last app added. */
interface VirtualAppMonitor {
    val installState: Flow<VirtualAppInfo?>

    fun subscribe()

    fun start() = subscribe()

    fun changes() = installState

    fun observeVirtualAppInfo() = installState
}
