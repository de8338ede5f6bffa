/*
 * Looks up the stored task for a user and package through TaskStore.
 */
package org.jalbetro.engine

internal suspend fun lookupTaskRunner(userId: Int, pkgName: String) = TaskStore.getInstance().loadTask(userId, pkgName)
