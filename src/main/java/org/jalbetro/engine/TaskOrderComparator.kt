package org.jalbetro.engine

/**
 * Orders packages by their running state so that running packages sort last,
 * with the package named in [args] for [userId] last of all.
 */
internal class TaskOrderComparator(
    private val userId: Int,
    private val args: Array<Any>,
) : kotlin.Comparator<Any> {
    override fun compare(key1: Any, key2: Any): Int {
        var p1 = 0
        var p2 = 0
        if (ActivityManagerService.getInstance().isUserRunning(key2 as String, userId)) {
            p1 = 1
            if (ActivityManagerService.getInstance().isPackageRunning(key2 as String, userId)) {
                if (args[0] == userId && key2 == args[1]) {
                    p1 = 3
                } else {
                    p1 = 2
                }
            }
        }
        if (ActivityManagerService.getInstance().isUserRunning(key1 as String, userId)) {
            p2 = 1
            if (ActivityManagerService.getInstance().isPackageRunning(key1, userId)) {
                if (args[0] == userId && key1 == args[1]) {
                  p2 = 3
                } else {
                  p2 = 2
                }
            }
        }
        return p2.compareTo(p1)
    }
}
