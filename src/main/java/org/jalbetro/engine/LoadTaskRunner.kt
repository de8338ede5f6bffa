/*
 * Suspending call that loads the saved task for a user and package.
 */
package org.jalbetro.engine

internal suspend fun loadTaskRunner(userId: Int, pkgName: String) = TaskStore.getInstance().loadTask(userId, pkgName)
