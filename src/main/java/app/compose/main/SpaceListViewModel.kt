/*
 * Holds the state behind a list of spaces and turns UI `Destination` actions into one-shot
 * navigation events on `actions`. Logout calls the network on `ioDispatcher`, toggles `loading`
 * around the call and, on success, resets preferences before emitting `Login`. Editing follows a
 * set order: `ToEdited` shows the edit UI, each `Editing` replaces the cached `spaces` list, and
 * `Edited` saves that list and hides the edit UI again.
 */
package app.compose.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.api.UserLogoutReq
import app.compose.main.McMainScreenRoute.Destination
import app.crypto.RandomAlphanumeric
import app.data.DataSource
import app.data.repository.SpaceInfoRepository
import app.data.repository.UserDataRepository
import app.deviceinfo.PopulatedAppInfo
import app.flow.emits
import app.plugin.VirtualAppHelper
import app.util.ToastUtil
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpaceListViewModel(
    private val userDataRepository: UserDataRepository,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val virtualAppHelper: VirtualAppHelper,
    private val network: DataSource
) : ViewModel() {

    /**
     * With no replay, a collector that subscribes later does not receive destinations emitted
     * before it subscribed.
     */
    private val actionEvents = MutableSharedFlow<Destination>()
    val actions: SharedFlow<Destination> = actionEvents.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    private val userStateFlow = userDataRepository.getHasValueFlow()
    val userState = userDataRepository.getPreferencesFlow()

    private var spaces = emptyList<PopulatedAppInfo>()

    private val visibleState = MutableLiveData(false)
    /**
     * Mirrors `visibleState` and starts at false. `WhileSubscribed(5_000)` keeps the LiveData
     * source collected for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<Boolean> = visibleState.asFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    fun syncSpaces() {
        viewModelScope.launch {
            // The result maps each space id to a map keyed by package name. Only ids above 0 are
            // synced, so a space with id 0 is skipped.
            val spaceList = virtualAppHelper.installedApps(-1)
            spaceList.forEach { (space, appList) ->
                appList.keys.forEach { packageName ->
                    if (space > 0) {
                        virtualAppHelper.syncPackage(space, packageName)
                    }
                }
            }
        }
    }

    fun handleAction(action: Destination){
        when(action){
            is Destination.Logout -> {
                viewModelScope.launch(ioDispatcher) {
                    // Takes a single snapshot of the current preferences. A null language is sent
                    // as an empty string.
                    val language = userDataRepository.getPreferencesFlow().first().language
                    //退出登录
                    loadingState.value = true
                    val result = safeApiCall {
                        network.fetchCart(
                            UserLogoutReq(RandomAlphanumeric.generate(), language?:"",action.userId, action.deviceId)
                        )
                    }
                    loadingState.value = false
                    // A 200 and any negative code, such as -1, both clear preferences and go to
                    // `Login`. Any other code, such as 500, shows the result label as a toast, and
                    // the user stays logged in.
                    when (result.code){
                        200 -> {
                            userDataRepository.resetPreferences()
                            actionState<Destination.Logout>(Destination.Login)
                        }
                        in Int.MIN_VALUE..-1 -> {
                            userDataRepository.resetPreferences()
                            actionState<Destination.Logout>(Destination.Login)
                        }
                        else -> {
                            ToastUtil.show(context,result.label)
                        }
                    }
                }
            }
            is Destination.Expand ->  actionState<Destination.Expand>(action)

            is Destination.LaunchDetail -> actionState<Destination.LaunchDetail>(action)
            // Destinations that carry no data go through the untyped overload, which emits them
            // with type `Destination`.
            Destination.StorageManager -> actionState(Destination.StorageManager)
            Destination.MemoryManager -> actionState(Destination.MemoryManager)
            Destination.Debugger -> actionState(Destination.Debugger)
            Destination.AboutUs -> actionState(Destination.AboutUs)
            Destination.IconSet -> actionState(Destination.IconSet)
            Destination.GooglePay -> actionState(Destination.GooglePay)
            Destination.ActivityList -> actionState(Destination.ActivityList)
            Destination.Language -> actionState(Destination.Language)
            Destination.FeedBack -> actionState(Destination.FeedBack)
            Destination.Search -> actionState(Destination.Search)
            Destination.Login -> actionState(Destination.Login)
            Destination.PluginPksList -> actionState(Destination.PluginPksList)
            Destination.InstallPksList -> actionState(Destination.InstallPksList)

            // Clears the user data repository and emits no navigation event.
            Destination.InverseFold -> {
                    viewModelScope.launch {
                        userDataRepository.clearAll()
                    }
                }

            Destination.ToEdited -> {
                viewModelScope.launch {
                    // `viewModelScope` runs on the main thread, which is required for assigning
                    // `MutableLiveData.value`.
                    visibleState.value = true
                }
            }

            is Destination.Editing -> {
                // Only caches the list; nothing is persisted until `Edited` calls `refreshSpaces`.
                spaces = action.spaceList
            }

            Destination.Edited -> { refreshSpaces() }
            is Destination.AddSysApp -> actionState<Destination.AddSysApp>(action)
        }
    }

    /**
     * The reified `T` lets `emits` receive the concrete subtype along with the value.
     */
    private inline fun <reified T : Destination> actionState(action: Destination){
        actionEvents.emits<T>(action)
    }

    // The calls that name no subtype.
    @JvmName("actionStateOfAny")
    private fun actionState(action: Destination) = actionState<Destination>(action)

    /**
     * With an empty cache, it only hides the edit UI. Otherwise it writes each entry's `spaceInfo`
     * on `ioDispatcher`, then hides the UI after `withContext` has returned to the main thread.
     * `spaces` is not cleared, so a later `Edited` with no new `Editing` writes the same list
     * again.
     */
    fun refreshSpaces(){
        if (spaces.isNotEmpty()) {
            viewModelScope.launch {
                withContext(ioDispatcher) {
                    spaceInfoRespository.updateSpaces(spaces.map { it.spaceInfo })
                }
                visibleState.value = false
            }
        }else visibleState.value = false
    }
}
