package q1

import am.p_2
import am.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import i1.l_2

/**
 * A real ComposableLambda that the Compose-compiler output can also invoke through its own names
 * (`v`, `M`), passing the i1.l_2 adapter where the real lambda takes the Composer.
 */
class ComposeLambda(private val real: ComposableLambda) : ComposableLambda by real, p_2, q_2 {
    override fun v(p1: Any?, p2: Any?): Any? = real.invoke(composer(p1), (p2 as Number).toInt())

    override fun M(p1: Any?, p2: Any?, p3: Any?): Any? = real.invoke(p1, composer(p2), (p3 as Number).toInt())

    private fun composer(c: Any?): Composer = if (c is l_2) c.c else c as Composer
}
