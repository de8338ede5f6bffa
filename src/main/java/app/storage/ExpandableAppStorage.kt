package app.storage

import app.deviceinfo.StorageInfo as DeviceStorage
import app.info.VirtualAppInfo

/**
 * 表示可展开的应用存储信息的数据类。
 *
 * @property expand 表示存储信息是否展开。
 * @property virtualAppInfo 虚拟应用信息。
 * @property virtualAppStorage 应用的存储设备信息。
 * @property cleaning 表示应用是否正在清理。
 */
data class ExpandableAppStorage(
    val expand: Boolean,
    val virtualAppInfo: VirtualAppInfo,
    val virtualAppStorage: DeviceStorage,
    val cleaning: Boolean
) {
    /**
     * 获取应用存储的总大小。
     *
     * @return 应用存储的总字节数。
     */
    fun getTotalSize() = virtualAppStorage.totalBytes()
}
