package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import i1.l_2
import lambdas.ComposeContent
import lambdas.ComposeFunction3

/**
 * Adapter: `composition.ComposableLambdas.lambdaInstance` is composableLambdaInstance for the Java
 * compiler output; the block gets the composer as a runtime.Composer.
 */
object ComposableLambdas {
    @JvmStatic
    fun lambdaInstance(key: Int, tracked: Boolean, block: ComposeContent): ComposeContent {
        val real = composableLambdaInstance(key, tracked) { c: Composer, changed: Int ->
            block.invoke(runtime.Composer(c), changed)
        }
        return Content(real)
    }

    @JvmStatic
    fun lambdaInstance(key: Int, tracked: Boolean, block: ComposeFunction3): ComposeFunction3 {
        val real = composableLambdaInstance(key, tracked) { p: Any?, c: Composer, changed: Int ->
            block.invoke(p, runtime.Composer(c), changed)
        }
        return Content3(real)
    }

    /** The real one-parameter lambda, invoked with a real composer or an l_2. */
    private class Content3(private val real: ComposableLambda) : ComposeFunction3 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
            real.invoke(p1, if (p2 is l_2) p2.c else p2 as Composer, (p3 as Number).toInt())
    }

    /** The real lambda, invoked with a real composer or an l_2. */
    private class Content(private val real: ComposableLambda) : ComposeContent {
        override fun invoke(p1: Any?, p2: Any?): Any? =
            real.invoke(if (p1 is l_2) p1.c else p1 as Composer, (p2 as Number).toInt())
    }
}
