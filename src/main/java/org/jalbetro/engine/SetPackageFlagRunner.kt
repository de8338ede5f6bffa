/*
 * Passes a package name and flag to the package binder bridge lookup.
 */
package org.jalbetro.engine

internal suspend fun setPackageFlagRunner(pkgName: String, flag: Boolean) = PackageManagerService.bridgeFindPackageBinder(pkgName, flag)
