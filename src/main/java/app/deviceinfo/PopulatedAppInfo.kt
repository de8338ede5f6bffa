package app.deviceinfo

import account.SpaceInfo
import app.info.VirtualAppInfo

/**
 * 表示某个空间下填充后的
 * [VirtualAppInfo] 列表。
 */
data class PopulatedAppInfo(val spaceInfo: SpaceInfo, val appInfos: List<VirtualAppInfo>)
