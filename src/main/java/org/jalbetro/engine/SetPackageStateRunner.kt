/*
 * Forwards a single flag to the PackageManagerService binder bridge.
 */
package org.jalbetro.engine

internal suspend fun setPackageStateRunner(flag: Boolean) = PackageManagerService.bridgeGetBinder(flag)
