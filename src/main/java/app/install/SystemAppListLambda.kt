package app.install

import i0.b0_2
import java.util.SortedMap
import kotlin.collections.i1_2
import kotlinx.coroutines.n0_2

/**
 * Coroutine body holding list state, header map and target index for one scroll request.
 */
class SystemAppListLambda(private val state: b0_2, private val map: SortedMap<*, *>, private val index: Int) {
    suspend fun invokeCoroutine(scope: n0_2) {
        // Scroll to the list position computed for this index
        val first = findItemOffsetEntry(i1_2.J1(map), index)
        state.J(first)
    }
}
