/*
 * Casts its argument to f_2, reads a Long from t() and calls onClick without using that Long.
 */
package app.space

import b2.f_2

class LongValueLambda(
    private val onClick: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        onPointerEvent((p1 as f_2).t())
    }

    fun onPointerEvent(event: Long) {
        onClick.invoke()
    }
}
