/*
 * Suspending lookup that fetches the stored task for a user and package from the TaskStore
 * singleton.
 */
package org.jalbetro.engine

internal suspend fun findTaskRunner(userId: Int, pkgName: String) = TaskStore.getInstance().loadTask(userId, pkgName)
