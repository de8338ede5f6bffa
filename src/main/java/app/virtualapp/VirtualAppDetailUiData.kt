/*
 * Holds an app's 64-bit flag, info, nullable storage data and settings wrapper as one value.
 */
package app.virtualapp

import app.info.VirtualAppInfo
import app.deviceinfo.StorageInfo as VirtualAppStorage

data class VirtualAppDetailUiData(
  val is64Bit: Boolean,
  val virtualAppInfo: VirtualAppInfo,
  val virtualAppStorage: VirtualAppStorage?,
  val virtualAppSettingsWrapper: VirtualAppSettingsWrapper
)
