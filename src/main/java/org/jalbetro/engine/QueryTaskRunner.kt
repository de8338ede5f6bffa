/*
 * Queries TaskStore for the task saved under a user and package.
 */
package org.jalbetro.engine

internal suspend fun queryTaskRunner(userId: Int, pkgName: String) = TaskStore.getInstance().loadTask(userId, pkgName)
