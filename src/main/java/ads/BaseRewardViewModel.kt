/*
 * Shared base for reward flows. Subclasses override launchVirtualAppUseCheck to decide when to
 * launch, then call showAdThenLaunch and recordRewardLevel. Those two helpers check the package
 * and start the app through VirtualAppHelper, or store a level in UserDataRepository.
 */
package ads

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.resources.StringIds
import app.install.flow.SysAppCache
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.data.repository.UserDataRepository

open class BaseRewardViewModel(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    /**
     * Does nothing in the base class, and both callbacks default to no-ops, so subclasses that
     * don't override it launch nothing.
     */
    open fun launchVirtualAppUseCheck(
        context: Context, userId: Int, pkg: String,
        onSetPauseFinish: () -> Unit = {},
        onExit: () -> Unit = {},
    ) {
    }

    fun showAdThenLaunch(context: Context, userId: Int, pkg: String) {
        // Runs on the injected ioDispatcher rather than viewModelScope's default main dispatcher,
        // because it forces a fresh lookup of the app's info.
        viewModelScope.launch(ioDispatcher) {
            // The app's info is read afresh. When none is found, a short toast is shown instead of
            // launching.
            val userSysAppInfo = SysAppCache.getSysAppInfo(context, forceRefresh = true, pkg)
            if (userSysAppInfo == null) {
                ToastUtils.showToastSafely(StringIds.appNotFound, Toast.LENGTH_SHORT)
            } else {
                virtualAppHelper.launchApp(context, userId, pkg, reLaunch = false)
            }
        }
    }

    fun recordRewardLevel(level: Int) {
        // Stores the given level through setCoinBalance on viewModelScope's default dispatcher;
        // for example recordRewardLevel(0) writes 0.
        viewModelScope.launch { userDataRepository.setCoinBalance(level) }
    }
}
