/*
 * A one-argument l_2 whose t ignores its input and always returns null.
 */
package app.install

import am.l_2
import kotlin.jvm.internal.d0_2

object NullLambda : d0_2(1), l_2 {
    override fun t(p1: Any?): Nothing? = null
}
