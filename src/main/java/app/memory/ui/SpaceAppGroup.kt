package app.memory.ui

import account.SpaceInfo
import app.info.VirtualAppInfo

/** One app of a space picked for freeing. */
data class SpacePackage(val spaceId: Int, val packageName: String)

/** A space's running apps with their memory in kB, largest first once sorted. */
class SpaceAppGroup(val space: SpaceInfo) {
    val items: MutableList<Pair<VirtualAppInfo, Long>> = mutableListOf()

    fun add(app: VirtualAppInfo, size: Long) = items.add(app to size)

    fun isNotEmpty() = items.isNotEmpty()

    fun sort() = items.sortByDescending { it.second }

    fun removeApp(spaceId: Int, pkg: String) =
        items.removeAll { it.first.space == spaceId && it.first.packageName == pkg }
}

/** A space's row on the memory page: expanded or not, and its apps. */
data class SpaceAppsItem(val selected: Boolean, val space: SpaceInfo, val apps: List<AppSelection>)

data class AppSelection(val app: VirtualAppInfo, val size: Long, val selected: Boolean)

sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>
    data object Empty : UiState<Nothing>
    data class Success<T>(val data: T) : UiState<T>
}
