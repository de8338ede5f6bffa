/*
 * Builds a storage screen that lists, per space, the installed virtual apps with their summed
 * sizes, and tracks which spaces and apps the user has ticked. refresh drives loadSpaces on the IO
 * dispatcher, which posts the app groups to spaceAppsState. uiDataFlow then combines that with the
 * selection LiveData into a sorted UiState. The selection methods mutate the backing set and list
 * in place and republish that same instance, so LiveData emits again. The removal methods
 * uninstall through VirtualAppHelper and then prune the cached groups.
 */
package app.memory.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.data.repository.SpaceInfoRepository
import app.plugin.VirtualAppHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class MemoryViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val virtualAppInfoRespository: AppRepository,
) : ViewModel() {

    /**
     * Starts as true, so the screen shows Loading until the first loadSpaces finishes.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Insertion-ordered, and the set rejects duplicate ids, so adding an id twice leaves it
     * unchanged.
     */
    private val selectedSpaces: MutableSet<Int> = LinkedHashSet()
    private val selectedSpaceState: MutableLiveData<Set<Int>> = MutableLiveData(emptySet())

    private val selectedPackages: MutableList<SpacePackage> = mutableListOf()
    private val selectedPackageState: MutableLiveData<List<SpacePackage>> = MutableLiveData(emptyList())
    private val spaceAppsState: MutableLiveData<List<SpaceAppGroup>> = MutableLiveData(emptyList())

    /**
     * Loading is emitted whenever loading is true or the helper is not ready. transformLatest
     * cancels the inner data combine as soon as either flag changes.
     */
    private val uiDataFlow: StateFlow<UiState<List<SpaceAppsItem>>> = combine(loadingLiveData.asFlow(), virtualAppHelper.isReadyFlow()) { loading, enabled ->
        loading to enabled
    }.transformLatest<Pair<Boolean, Boolean>, UiState<List<SpaceAppsItem>>> { (loading, enabled) ->
        emitAll(
            if (loading || !enabled) {
                flowOf(UiState.Loading)
            } else {
                combine(
                    combine(selectedSpaceState.asFlow(), selectedPackageState.asFlow()) { selectedSpaceIds, selectedAppList ->
                        selectedSpaceIds to selectedAppList
                    }, spaceAppsState.asFlow()
                ) { (selectedSpaceIds, selectedAppList), appGroups ->
                    val spaceAppsItems = appGroups.filter { it.isNotEmpty() }.map { group ->
                        val selected = group.space.space in selectedSpaceIds
                        // Each app is marked selected when any SpacePackage matches both its space
                        // and its package name.
                        SpaceAppsItem(selected, group.space, group.items.map { (app, size) ->
                            AppSelection(app, size, selectedAppList.any { it.spaceId == app.space && it.packageName == app.packageName })
                        })
                    }
                    // Groups whose SpaceAppGroup reports empty are dropped, and an empty result
                    // becomes UiState.Empty. Otherwise items are sorted by space id, so spaces 5
                    // and 2 come out as 2, 5.
                    spaceAppsItems.takeIf { it.isNotEmpty() }?.let {
                        UiState.Success(it.sortedBy { spaceAppsItem -> spaceAppsItem.space.space })
                    } ?: UiState.Empty
                }
            }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), UiState.Loading)

    fun uiState(): StateFlow<UiState<List<SpaceAppsItem>>> {
        return uiDataFlow
    }

    fun refresh() {
        viewModelScope.launch {
            loadSpaces()
        }
    }

    /**
     * loadingLiveData is posted true before the IO work and false after spaceAppsState is posted.
     * This keeps the Loading state up while the groups are rebuilt.
     */
    private suspend fun loadSpaces() {
        loadingLiveData.postValue(true)
        withContext(ioDispatcher) {
            virtualAppHelper.prepare()
            val spaceAppGroups = mutableListOf<SpaceAppGroup>()
            val spaceId2Packages = virtualAppHelper.getInstalledPackages(-1)
            spaceId2Packages.forEach { (spaceId, pkgGroups) ->
                val spaceInfo = spaceInfoRespository.getSpace(spaceId) ?: return@forEach
                val spaceAppGroup = SpaceAppGroup(spaceInfo)
                pkgGroups.forEach { (pkg, userIds) ->
                    if (userIds.isNullOrEmpty()) return@forEach
                    // A package is skipped if it has no user ids or no stored app record.
                    val virtualAppInfo = virtualAppInfoRespository.getApp(spaceId, pkg) ?: return@forEach
                    // Sizes are summed across every user id. For example, user ids 0 and 1 with
                    // sizes 10 and 20 give 30, and a total of 0 leaves the app out of the group.
                    var totalSize = 0L
                    userIds.forEach { userId ->
                        totalSize += virtualAppHelper.getAppSize(userId, spaceId)
                    }
                    if (totalSize > 0) {
                        spaceAppGroup.add(virtualAppInfo, totalSize)
                    }
                }
                spaceAppGroup.takeIf { it.isNotEmpty() }?.let {
                    it.sort()
                    spaceAppGroups.add(it)
                }
            }
            spaceAppsState.postValue(spaceAppGroups)
        }
        loadingLiveData.postValue(false)
    }

    /**
     * Adds or removes several packages for one space. It republishes only when the list actually
     * changed, so redundant calls emit nothing.
     */
    fun updatePackagesForSpace(spaceId: Int, pkgs: List<String>, selected: Boolean) {
        viewModelScope.launch {
            var updated = false
            if (selected) {
                pkgs.forEach { pkg ->
                    val spacePackage = SpacePackage(spaceId, pkg)
                    if (!selectedPackages.contains(spacePackage)) {
                        selectedPackages.add(spacePackage)
                        updated = true
                    }
                }
            } else {
                pkgs.forEach { pkg ->
                    updated = updated or selectedPackages.remove(SpacePackage(spaceId, pkg))
                }
            }
            if (updated) {
                // Assigning the same list instance still triggers LiveData observers, and that is
                // what makes uiDataFlow recompute.
                selectedPackageState.value = selectedPackages
            }
        }
    }

    /**
     * Adding always republishes, even when the id was already present. Removing republishes only
     * if the id was in the set.
     */
    fun setSpaceSelected(spaceId: Int, selected: Boolean) {
        viewModelScope.launch {
            if (selected) {
                selectedSpaces.add(spaceId)
                selectedSpaceState.value = selectedSpaces
            } else if (selectedSpaces.remove(spaceId)) {
                selectedSpaceState.value = selectedSpaces
            }
        }
    }

    /**
     * Unlike updatePackagesForSpace, this adds without checking whether the entry is already
     * present.
     */
    fun updatePackage(spaceId: Int, pkg: String, selected: Boolean) {
        viewModelScope.launch {
            if (selected) {
                val spacePackage = SpacePackage(spaceId, pkg)
                selectedPackages.add(spacePackage)
                selectedPackageState.value = selectedPackages
            } else {
                if (selectedPackages.remove(SpacePackage(spaceId, pkg))) {
                    selectedPackageState.value = selectedPackages
                }
            }
        }
    }

    fun removeSelectedApps() {
        viewModelScope.launch {
            // Both the group list and each group's items are copied before the loop, so removals
            // that change the groups do not disturb the iteration. One removal coroutine is
            // launched for every app in every cached group.
            spaceAppsState.value?.toList()?.forEach {
                it.items.toList().forEach { (virtualAppInfo, _) ->
                    removeAppInSpace(virtualAppInfo.space, virtualAppInfo.packageName)
                }
            }
        }
    }

    /**
     * The uninstall runs first on the IO dispatcher. The cached groups are republished only when
     * removeApp reports that it changed the matching group.
     */
    fun removeAppInSpace(spaceId: Int, pkg: String) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                virtualAppHelper.uninstallApp(spaceId, pkg)
            }
            val appGroups = spaceAppsState.value
            val space = appGroups?.firstOrNull { it.space.space == spaceId }
            if (appGroups != null && space != null && space.removeApp(spaceId, pkg)) {
                spaceAppsState.value = appGroups
            }
            selectedPackages.remove(SpacePackage(spaceId, pkg))
        }
    }

    fun removePendingApps() {
        viewModelScope.launch {
            // sortedBy iterates a new list, so removeAppInSpace can remove entries from
            // selectedPackages without affecting this loop. Removals are launched in ascending
            // space order.
            selectedPackages.sortedBy { it.spaceId }.forEach { spacePackage ->
                removeAppInSpace(spacePackage.spaceId, spacePackage.packageName)
            }
        }
    }
}
