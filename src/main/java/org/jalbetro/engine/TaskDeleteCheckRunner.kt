/*
 * Deletes a task and reports success as true, or prints the exception and returns false.
 */
package org.jalbetro.engine

internal suspend fun taskDeleteCheckRunner(task: ApkInfo): Boolean {
    return try {
        TaskStore.getInstance().deleteTask(task)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
