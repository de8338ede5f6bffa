/*
 * Forwards a package name and flag to the PackageManagerService change bridge.
 */
package org.jalbetro.engine

internal suspend fun packageCheckRunner(pkgName: String, flag: Boolean) {
    PackageManagerService.bridgeOnPackageChanged(pkgName, flag)
}
