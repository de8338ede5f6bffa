/*
 * Removes a package's on-disk data in two separate try blocks. The first deletes the task's data
 * path when it lies under the host app's package name, then deletes matching entries in the
 * per-user app directory. The second runs only when no user states remain for the package, and
 * passes the canonical data directory to ApkSetupHelper.remember. A failure in the first block
 * does not stop the second.
 */
package org.jalbetro.engine

import java.io.File
import java.io.FilenameFilter

internal suspend fun packageDataRemover(task: ApkInfo?, userId: Int, pkgName: String) {
    try {
        var dataPath = task!!.dataPath
        // An empty dataPath falls back to fallbackPath, and the second block repeats the same
        // choice.
        if (dataPath.isEmpty()) {
            dataPath = task.fallbackPath
        }
        val contextPackageName: String = AppContext.context.packageName
        // The path is deleted directly only when it contains the host app's own package name.
        if (dataPath.contains(contextPackageName)) {
            if (dataPath.endsWith(ek1.a("", ""))) {
                FileUtils.delete(
                    File(dataPath).parentFile
                )
            } else {
                FileUtils.delete(
                    File(dataPath)
                )
            }
        }
        val prefixFilter =
            FilenameFilter { pathname, filename ->
                // the install names them package + suffix, or package + time stamp + "=="
                filename == pkgName + PathSegments.getSuffix() || filename.matches(Regex(Regex.escape(pkgName) + "\\d+=="))
            }
        val appData = File(
            org.jalbetro.engine.AppStorageCleaner.internalRootPath + "/data/app-" + userId + "/"
        )
        // listFiles returns null when the directory is missing or cannot be read, so the loop is
        // guarded.
        val files = appData.listFiles(prefixFilter)

        if (files != null) {
            for (file in files) {
                FileUtils.delete(file)
            }
        }
    } catch (e: Exception) {
        // The exception is printed and swallowed so the user-state check below still runs.
        e.printStackTrace()
    }
    val states = PackageManagerService.findPackageUserStates(pkgName)

    try {
        if (states.isEmpty()) {
            var dataPath = task!!.dataPath
            if (dataPath.isEmpty()) {
                dataPath = task.fallbackPath
            }
            var dataDir: File?
            if (task.isSingleFile) {
                dataDir = File(dataPath).parentFile
            } else {
                dataDir = File(dataPath)
            }
            val path = dataDir!!.canonicalPath
            org.jalbetro.engine.ApkSetupHelper.remember(path)
        }
    } catch (e: Exception) {
    }
}
