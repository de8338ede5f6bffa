/*
 * Holds per-app flags, clone state, related package names and label.
 */
package app.deviceinfo

data class VirtualAppSettings(
    val pkgFlags: Int,
    val extFlags: Int,
    val clone: Boolean,
    val installerPkg: String?,
    val slavePkg: String?,
    val label: String?,
)
