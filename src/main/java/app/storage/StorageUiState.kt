package app.storage

import com.jalbetro.apptool.gp.R

/** How the storage page orders its spaces. */
enum class StorageFilter(val labelRes: Int) {
    SORT_BY_SPACE(R.string.storage_sort_by_space),
    SORT_BY_SIZE(R.string.storage_sort_by_size),
}

sealed interface StorageUiState {
    data object Loading : StorageUiState
    data object Empty : StorageUiState
    data class Success(val spaces: List<ExpandableSpacePkgStorage>) : StorageUiState
}

/**
 * The groups of [space] (every space when negative), each with only the apps whose label or
 * package holds [text].
 */
internal fun filterSpacePkgStorages(groups: List<SpacePkgStorage>, space: Int, text: String) =
    groups.filter { space < 0 || it.spaceInfo.space == space }.map { group ->
        if (text.isEmpty()) group
        else group.copy(appStorageList = group.appStorageList.filter {
            it.virtualAppInfo.label.contains(text, true) || it.virtualAppInfo.packageName.contains(text, true)
        }.toMutableList()).also { it.totalSize = group.totalSize }
    }
