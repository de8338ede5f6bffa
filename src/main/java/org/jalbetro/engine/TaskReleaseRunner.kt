/*
 * Hands the given task to TaskStore for release.
 */
package org.jalbetro.engine

internal suspend fun taskReleaseRunner(task: ApkInfo) = TaskStore.getInstance().releaseTask(task)
