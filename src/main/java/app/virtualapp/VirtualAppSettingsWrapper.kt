/*
 * Carries nullable VirtualAppSettings with the slavePkgValid flag and a deviceId string.
 */
package app.virtualapp

import app.deviceinfo.VirtualAppSettings

data class VirtualAppSettingsWrapper(
  val virtualAppSettings: VirtualAppSettings?,
  val slavePkgValid: Boolean,
  val deviceId: String,
)
