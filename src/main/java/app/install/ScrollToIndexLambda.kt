/*
 * Records index in indexHolder, then sums the two parts of letterRange(map, character) and passes
 * the result to state.J. A null character throws at the !! before J runs.
 */
package app.install

import i1.n1_2
import java.util.SortedMap
import kotlinx.coroutines.n0_2

class ScrollToIndexLambda(
    private val indexHolder: n1_2,
    private val index: Int,
    private val map: SortedMap<*, *>,
    private val character: Char?,
    private val state: i0.b0_2
) {
    suspend fun invokeCoroutine(scope: n0_2) {
        indexHolder.p(index)
        val offsetRange = letterRange(map, character!!)
        val first = offsetRange.component1()
        val second = offsetRange.component2()
        state.J(first + second)
    }
}
