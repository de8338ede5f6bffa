/*
 * Holds the AppStorage entries of one space in a mutable list. The list supports removal by space
 * and package, replace-or-append, a descending size sort and a size sum. totalSize is kept apart,
 * and these methods do not update it.
 */
package app.storage

import account.SpaceInfo

internal fun matchesSpaceAndPkg(
    space: Int,
    pkg: String,
    it: AppStorage
): Boolean {
    return it.virtualAppInfo.space == space && it.virtualAppInfo.packageName == pkg
}

internal data class SpacePkgStorage(
    val spaceInfo: SpaceInfo,
    val appStorageList: MutableList<AppStorage> = mutableListOf()
) {
    internal var totalSize: Long = 0

    internal fun addAppStorage(expandableAppStorage: AppStorage) {
        appStorageList.add(expandableAppStorage)
    }

    internal fun hasAppStorages(): Boolean = appStorageList.isNotEmpty()

    internal fun removeSpacePkg(space: Int, pkg: String): Boolean {
        // Removes every matching entry and returns true only if at least one was removed.
        return appStorageList.removeIf { matchesSpaceAndPkg(space, pkg, it) }
    }

    internal fun replaceAppStorage(oldStorage: AppStorage, newStorage: AppStorage) {
        // indexOf matches by equals. With no match the new entry is appended, so the list grows
        // instead of failing.
        val index = appStorageList.indexOf(oldStorage)
        if (index >= 0) {
            appStorageList[index] = newStorage
        } else {
            appStorageList.add(newStorage)
        }
    }

    internal fun sortBySizeDesc() {
        // A list with zero or one entry is left untouched.
        if (appStorageList.size > 1) {
            appStorageList.sortByDescending { it.totalSize }
        }
    }

    /**
     * For example, sizes 10 and 25 give 35, and an empty list gives 0.
     */
    internal fun sumAppSizes(): Long {
        var total = 0L
        for (appStorage in appStorageList) {
            total += appStorage.totalSize
        }
        return total
    }
}
