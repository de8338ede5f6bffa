/*
 * Maps a list index to key.t of items at that index; t requires a Number argument and throws
 * otherwise.
 */
package app.install

import am.l_2
import app.info.SystemAppInfo
import kotlin.jvm.internal.d0_2

class ItemKeyLambda(private val key: l_2, private val items: List<SystemAppInfo>) : d0_2(1), l_2 {
    override fun t(i: Any?): Any? {
        return invokeAt((i as Number).toInt())
    }

    fun invokeAt(i: Int): Any? {
        val item = items[i]
        return key.t(item)
    }
}
