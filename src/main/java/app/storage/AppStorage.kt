package app.storage

import app.deviceinfo.StorageInfo as DeviceStorage
import app.info.VirtualAppInfo

/**
 * 表示虚拟应用及其相关存储相关信息的数据类。
 * 包括虚拟应用信息、存储大小和清理状态。
 *
 * @property virtualAppInfo 虚拟应用信息，包含应用的相关详情。
 * @property virtualAppStorage 虚拟应用的存储设备信息。
 * @property cleaning 表示虚拟应用是否正在清理。
 *
 * @see DeviceStorage
 */
data class AppStorage(
    val virtualAppInfo: VirtualAppInfo,
    val virtualAppStorage: DeviceStorage,
    var isCleaning: Boolean = false,
) {
    /**
     * 获取应用存储的总大小。
     *
     * @return 应用存储的总字节数。
     */
    val totalSize get() = virtualAppStorage.totalBytes()
}
