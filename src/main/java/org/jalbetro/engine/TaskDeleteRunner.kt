/*
 * Deletes the given task from the TaskStore singleton without catching exceptions.
 */
package org.jalbetro.engine

internal suspend fun taskDeleteRunner(task: ApkInfo) = TaskStore.getInstance().deleteTask(task)
