package org.jalbetro.engine

import java.io.File

/**
 * For every failed slave record of [pkgName], reports the package change for the
 * record's APK path and deletes the record's data path.
 */
internal suspend fun slavePackageCleaner(pkgName: String) {
    val slaves = SlaveRegistry.getInstance().fetchSlaves() ?: return
    for (client in slaves) {
        val listener = client.setPackageListener ?: continue
        for (record in listener) {
            if (pkgName == record.packageName && record.isFailed) {
                Log2.i(PackageManagerService.getTag(), "check slave pkg failed: " + pkgName)
                PackageManagerService.bridgeOnPackageChanged(record.apkPath, true)
                if (record.dataPath.isNotEmpty()) {
                    FileUtils.delete(File(record.dataPath))
                }
            }
        }
    }
}
