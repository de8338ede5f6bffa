package app.storage

import account.SpaceInfo

/**
 * 表示可展开的空间包存储信息的数据类。
 *
 * @property expand 表示存储信息是否展开。
 * @property spaceInfo 空间信息，包含空间的相关信息。
 * @property expandableAppStorageList 可展开应用存储列表，包含多个可展开的应用存储信息。
 */
data class ExpandableSpacePkgStorage(
    val expand: Boolean,
    val spaceInfo: SpaceInfo,
    val expandableAppStorageList: List<ExpandableAppStorage>,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copy
     * starts at 0 again.
     */
    var totalSize = 0L

    /**
     * 计算应用的总大小。
     *
     * @return 应用的总字节数。
     */
    fun calculateAppSize(): Long {
        var size = 0L
        expandableAppStorageList.forEach { size += it.getTotalSize() }
        return size
    }
}
