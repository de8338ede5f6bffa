package q1

import am.p_2
import am.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import i1.l_2

/**
 * What `q1.d_2.b` answers: a real ComposableLambda that Compose can run as a composable lambda of
 * 0, 1 or 2 parameters, and that the Compose-compiler output can also invoke through its own names
 * (`v`, `M`) and with an i1.l_2 where the real lambda takes the Composer.
 */
class ComposeLambda(private val real: ComposableLambda) :
    Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>, Function4<Any?, Any?, Any?, Any?, Unit>, p_2, q_2 {
    override fun invoke(p1: Any?, p2: Any?) {
        real.invoke(composer(p1), changed(p2))
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        real.invoke(p1, composer(p2), changed(p3))
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        real.invoke(p1, p2, composer(p3), changed(p4))
    }

    override fun v(p1: Any?, p2: Any?): Any? = invoke(p1, p2)

    override fun M(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)

    private fun composer(c: Any?): Composer = if (c is l_2) c.c else c as Composer

    private fun changed(c: Any?): Int = (c as Number).toInt()
}
