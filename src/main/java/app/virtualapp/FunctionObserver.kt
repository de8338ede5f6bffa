/*
 * Wraps an am.l_2 function as an androidx Observer: onChanged hands each value to function.t, and
 * equals and hashCode go by the wrapped function, so two wrappers of one function compare equal.
 */
package app.virtualapp

import am.l_2
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: l_2) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.t(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
