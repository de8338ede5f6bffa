package qualanix

import app.info.VirtualAppInfo

/**
 * Where the launch page stands: Idle until the engine is ready, Missing when the app isn't in the
 * space and can't be installed there, Success once it is there.
 */
sealed class LaunchResult {
    data object Idle : LaunchResult()
    data object Missing : LaunchResult()
    data class Success(val info: VirtualAppInfo) : LaunchResult()
}
