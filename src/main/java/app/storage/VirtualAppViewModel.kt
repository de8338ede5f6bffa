/*
 * Holds the state behind a storage screen that lists virtual apps grouped by space, with their
 * storage sizes. Route arguments pick one space or all of them, and one package or all of them.
 * loadAllPackages fills groupsState from the helper and the repositories, and the setters change
 * LiveData holders for selection, sort, search and cleaning state. resultFlow joins all of these
 * into one StorageUiState, which stays Loading until loading ends and the helper reports ready.
 * Activate and deactivate run between two updateAppState calls, so an app shows as cleaning while
 * the helper works on it.
 */
package app.storage

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import packages.groupedPackages
import app.plugin.VirtualAppHelper
import app.data.repository.AppRepository
import app.data.repository.SpaceInfoRepository

class VirtualAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val virtualAppInfoRespository: AppRepository,
    private val spaceInfoRespository: SpaceInfoRepository,
) : ViewModel() {

    private val args = savedStateHandle.toRoute<StorageScreenRoute>()

    /**
     * These flows are seeded from the route but read through SavedStateHandle keys, so a value
     * saved under a key takes precedence over the route argument.
     */
    private val selectedSpaceFlow = savedStateHandle.getStateFlow("selectedSpace", args.space)
    private val selectedPkgFlow = savedStateHandle.getStateFlow("selectedPkg", args.pkg)
    val fromRouteIdFlow = savedStateHandle.getStateFlow("fromRouteId", args.fromRouteId)

    /**
     * Starts as true, so resultFlow shows Loading until loadAllPackages posts false.
     */
    private val loadingState = MutableLiveData(true)

    private val sortTypeState = MutableLiveData(StorageFilter.SORT_BY_SPACE)
    private val searchTextState = MutableLiveData(TextFieldValue(""))

    /**
     * Backing set for space expansion. The setters change it in place and then push it into
     * selectedIdsState.
     */
    private val selectedIds: MutableSet<Int> = mutableSetOf()

    /*space list*/
    private val selectedIdsState = MutableLiveData<Set<Int>>(selectedIds.toSet())

    /**
     * Backing list of expanded (space, package) pairs, kept in the same way as selectedIds.
     */
    private val selectedPairs: MutableList<SpacePkg> = mutableListOf()

    /*package list*/
    private val pkgSpacesState = MutableLiveData<List<SpacePkg>>(selectedPairs.toList())

    private val groupsState = MutableLiveData(emptyList<SpacePkgStorage>())
    private val showHiddenState = MutableLiveData(false)
    private val selectAllState = MutableLiveData(false)

    /**
     * True when the route names no particular space (a negative index) or no package, for example
     * space -1 or pkg "".
     */
    val spaceSelectionFlow = combine(selectedSpaceFlow, selectedPkgFlow) { space, pkg ->
        space < 0 || pkg.isNullOrEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    val noSpaceFlow = selectedSpaceFlow.map { it < 0 }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    val searchTextFlow = searchTextState.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        TextFieldValue(""),
    )

    val hasSpaceFlow = selectedSpaceFlow.map { it >= 0 }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    val sortFlow = sortTypeState.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        StorageFilter.SORT_BY_SPACE,
    )

    val showHiddenFlow = showHiddenState.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    val selectAllFlow = selectAllState.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false,
    )

    /**
     * The outer combine reacts only to loading, readiness and search text. transformLatest cancels
     * the inner combine whenever one of these changes and starts a new one with the current search
     * text. Selection, sort and groups are combined only after loading is false and the helper is
     * ready, so a reload switches the result back to Loading.
     */
    val resultFlow = combine(
        loadingState.asFlow(),
        virtualAppHelper.readyFlow(),
        ::Pair,
    ).combine(
        searchTextState.asFlow(),
    ) { (loading, ready), searchText ->
        Triple(loading, ready, searchText)
    }.transformLatest { (loading, ready, searchText) ->
        emitAll(
            if (!loading && ready) {
                combine(
                    selectedIdsState.asFlow(),
                    pkgSpacesState.asFlow(),
                    ::Pair,
                ).combine(
                    sortTypeState.asFlow(),
                ) { (selected, pkgSpaces), sort ->
                    Triple(selected, pkgSpaces, sort)
                }.combine(
                    groupsState.asFlow(),
                ) { (selected, pkgSpaces, sort), groups ->
                    buildResult(selected, pkgSpaces, sort, groups, searchText)
                }
            } else {
                flowOf(StorageUiState.Loading)
            }
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        StorageUiState.Loading,
    )

    /**
     * Turns the loaded groups into expandable rows. A space is expanded if its index is in
     * selected, and an app is expanded if a matching (space, package) pair is in pkgSpaces.
     */
    private fun buildResult(
        selected: Set<Int>,
        pkgSpaces: List<SpacePkg>,
        sort: StorageFilter,
        groups: List<SpacePkgStorage>,
        searchText: TextFieldValue,
    ): StorageUiState {
        // Groups left without any app storage after filtering are dropped, so they never show up
        // as empty spaces.
        val expandableList = filterSpacePkgStorages(groups, -1, searchText.text)
            .filter { it.hasAppStorages() }
            .map { spacePkg ->
                val isExpanded = selected.contains(spacePkg.spaceInfo.space)

                val expandableApps = spacePkg.appStorageList.map { appStorage ->
                    val matchedPkg = pkgSpaces.firstOrNull {
                        it.space == appStorage.virtualAppInfo.space &&
                            it.pkg == appStorage.virtualAppInfo.packageName
                    }
                    ExpandableAppStorage(
                        expand = matchedPkg != null,
                        virtualAppInfo = appStorage.virtualAppInfo,
                        virtualAppStorage = appStorage.virtualAppStorage,
                        cleaning = appStorage.isCleaning,
                    )
                }

                ExpandableSpacePkgStorage(
                    expand = isExpanded,
                    spaceInfo = spacePkg.spaceInfo,
                    expandableAppStorageList = expandableApps,
                ).apply { totalSize = spacePkg.totalSize }
            }

        // Empty is returned only when nothing is loaded or there is no search text. A search that
        // matches nothing while groups exist gives Success with an empty list, not Empty.
        if (expandableList.isEmpty() && (groups.isEmpty() || searchText.text.isEmpty())) {
            return StorageUiState.Empty
        }

        // SORT_BY_SIZE orders spaces by totalSize from largest to smallest. Every other filter
        // orders them by space index, ascending.
        val sorted = if (sort == StorageFilter.SORT_BY_SIZE) {
            expandableList.sortedByDescending { it.totalSize }
        } else {
            expandableList.sortedBy { it.spaceInfo.space }
        }

        return StorageUiState.Success(sorted)
    }

    /**
     * Reads the route arguments, not the saved-state flows. A negative space means every space the
     * helper lists, and a null or empty pkg means every package in each space.
     */
    private suspend fun loadAllPackages() {
        loadingState.postValue(true)

        val space = args.space
        val pkg = args.pkg

        val result = mutableListOf<SpacePkgStorage>()
        withContext(ioDispatcher) {
            // Called before any space or package lookup.
            virtualAppHelper.ensureReady()
            val spaceList = if (space >= 0) listOf(space) else virtualAppHelper.getSpaceList()
            spaceList.forEach { spaceIndex ->
                val spaceInfo = spaceInfoRespository.getSpace(spaceIndex) ?: return@forEach
                // Spaces without repository info are skipped. Apps are added only when both their
                // info and their storage can be read.
                val spacePkg = SpacePkgStorage(spaceInfo)
                val packages = if (!pkg.isNullOrEmpty()) listOf(pkg)
                else virtualAppHelper.getPackageList(spaceIndex)

                packages.forEach { packageName ->
                    val virtualAppInfo =
                        virtualAppInfoRespository.getApp(spaceIndex, packageName) ?: return@forEach
                    val virtualAppStorage =
                        virtualAppHelper.getAppStorage(virtualAppInfo.space, virtualAppInfo.packageName)
                    if (virtualAppStorage != null) {
                        spacePkg.addAppStorage(AppStorage(virtualAppInfo, virtualAppStorage))
                    }
                }
                // Spaces that end up with no app storage are not added to the result. Kept spaces
                // have their apps sorted by size, largest first.
                spacePkg.totalSize = spacePkg.sumAppSizes()
                if (spacePkg.hasAppStorages()) {
                    spacePkg.sortBySizeDesc()
                    result.add(spacePkg)
                }
            }
        }

        // Groups are posted ahead of loadingState, so the first non-loading result is built from
        // the new list.
        groupsState.postValue(result)
        loadingState.postValue(false)
    }

    fun clearSearchText() {
        viewModelScope.launch {
            // Writes only when the text is not already empty. An unchanged value would still
            // trigger the outer combine and restart the inner pipeline.
            if (searchTextState.value == null || searchTextState.value!!.text.isNotEmpty()) {
                searchTextState.value = TextFieldValue("")
            }
        }
    }

    fun reload() {
        viewModelScope.launch {
            loadAllPackages()
        }
    }

    /**
     * Compares only the text, so changes to the selection or cursor alone are not stored.
     */
    fun updateSearchText(textField: TextFieldValue) {
        viewModelScope.launch {
            if (searchTextState.value?.text != textField.text) {
                searchTextState.value = textField
            }
        }
    }

    /**
     * If pkg belongs to groupedPackages(), every package in that group is removed from the space
     * together, both in the helper on the IO dispatcher and in the in-memory group.
     */
    fun updatePkgState(spaceIndex: Int, pkg: String) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                if (groupedPackages().contains(pkg)) {
                    groupedPackages().forEach { virtualAppHelper.removePackage(spaceIndex, it) }
                } else {
                    virtualAppHelper.removePackage(spaceIndex, pkg)
                }
            }

            val groups = groupsState.value ?: return@launch
            val spacePkg = groups.find { it.spaceInfo.space == spaceIndex } ?: return@launch

            if (groupedPackages().contains(pkg)) {
                groupedPackages().forEach { spacePkg.removeSpacePkg(spaceIndex, it) }
            } else {
                spacePkg.removeSpacePkg(spaceIndex, pkg)
            }

            // The same list instance is assigned again. setValue still notifies observers, so the
            // result is rebuilt without the removed entries.
            groupsState.value = groups
        }
    }

    /**
     * Changes the group objects in place, resetting each space total to the sum of its apps'
     * totals and sorting the apps again.
     */
    private fun recalcGroupSizes() {
        groupsState.value?.toList()?.forEach { spacePkg ->
            spacePkg.totalSize = spacePkg.appStorageList.sumOf { it.totalSize }
            spacePkg.sortBySizeDesc()
        }
    }

    fun setAllSelected(selectAll: Boolean) {
        viewModelScope.launch {
            val current = selectAllState.value
            if (current != selectAll) {
                selectAllState.value = selectAll
            }
        }
    }

    /**
     * The LiveData is updated only when add or remove actually changed the set, so duplicate
     * selections cause no extra emission.
     */
    fun setSpaceSelected(spaceIndex: Int, selected: Boolean) {
        viewModelScope.launch {
            if (selected) {
                if (selectedIds.add(spaceIndex)) {
                    selectedIdsState.value = selectedIds
                }
            } else {
                if (selectedIds.remove(spaceIndex)) {
                    selectedIdsState.value = selectedIds
                }
            }
        }
    }

    /**
     * The showHidden argument sets both the app's isCleaning flag and showHiddenState. The space
     * total is saved first so it can be restored when recalculateSpacePkg is false.
     */
    private suspend fun updateAppState(
        spaceIndex: Int,
        packageName: String,
        showHidden: Boolean,
        recalculateSpacePkg: Boolean = false,
    ) {
        val groups = groupsState.value
        // If nothing is loaded yet, only the flag is posted.
        if (groups == null) {
            showHiddenState.postValue(showHidden)
            return
        }
        // A new list with the same group objects is posted, so observers receive a new list even
        // though the groups were changed in place.
        val mutableGroups = groups.toList()
        val spacePkg = mutableGroups.firstOrNull { it.spaceInfo.space == spaceIndex }
        if (spacePkg == null) {
            groupsState.postValue(mutableGroups)
            showHiddenState.postValue(showHidden)
            return
        }
        val space = spacePkg.totalSize
        val appStorage = spacePkg.appStorageList.firstOrNull {
            it.virtualAppInfo.packageName == packageName
        }
        if (appStorage != null) {
            appStorage.isCleaning = showHidden

            // Once the action finishes, the app's storage is re-read from the helper and its entry
            // replaced, with isCleaning cleared. The entry is replaced here, not on the IO thread, so
            // that a result built in between never holds the new entry with the old space total.
            if (!showHidden) {
                val virtualAppStorage = withContext(ioDispatcher) { virtualAppHelper.getAppStorage(spaceIndex, packageName) }
                if (virtualAppStorage != null) {
                    spacePkg.replaceAppStorage(
                        oldStorage = appStorage,
                        newStorage = AppStorage(appStorage.virtualAppInfo, virtualAppStorage, false),
                    )
                }
            }
        }

        // The first call of a pair keeps the old total. The second call sums the refreshed app
        // sizes.
        if (recalculateSpacePkg) {
            spacePkg.totalSize = spacePkg.sumAppSizes()
        } else {
            spacePkg.totalSize = space
        }

        groupsState.postValue(mutableGroups)

        showHiddenState.postValue(showHidden)
    }

    fun setAppSelected(spaceIndex: Int, pkg: String, selected: Boolean) {
        viewModelScope.launch {
            if (selected) {
                // Pairs are compared with equals, so selecting the same (space, package) twice
                // adds it once.
                val spacePkg = SpacePkg(spaceIndex, pkg)
                if (!selectedPairs.contains(spacePkg)) {
                    selectedPairs.add(spacePkg)
                    pkgSpacesState.value = selectedPairs
                }
            } else {
                if (selectedPairs.remove(SpacePkg(spaceIndex, pkg))) {
                    pkgSpacesState.value = selectedPairs
                }
            }
        }
    }

    fun setSortType(type: StorageFilter) {
        viewModelScope.launch {
            if (sortTypeState.value != type) {
                // Totals are recalculated before the sort type changes, so SORT_BY_SIZE orders
                // spaces by current sizes. After a 200 ms pause, select-all is set to true.
                recalcGroupSizes()

                sortTypeState.value = type
                delay(200)
                setAllSelected(true)
            }
        }
    }

    fun activatePkg(spaceIndex: Int, pkg: String) {
        // The app is marked as cleaning for the whole activation, then its storage and the space's
        // total are refreshed.
        // deactivatePkg follows the same order.
        viewModelScope.launch {
            // The first call marks the app as cleaning before the helper runs. The second call
            // clears the mark, reads the app's storage again and sums the space total again.
            updateAppState(spaceIndex, pkg, true)
            withContext(ioDispatcher) { virtualAppHelper.activatePackage(spaceIndex, pkg) }
            updateAppState(spaceIndex, pkg, false, recalculateSpacePkg = true)
        }
    }

    fun deactivatePkg(spaceIndex: Int, pkg: String) {
        viewModelScope.launch {
            // Same sequence as activatePkg, but with deactivatePackage.
            updateAppState(spaceIndex, pkg, true)
            withContext(ioDispatcher) { virtualAppHelper.deactivatePackage(spaceIndex, pkg) }
            updateAppState(spaceIndex, pkg, false, recalculateSpacePkg = true)
        }
    }
}
