package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Adapter: `i1.l_2` is the name the Compose-compiler output gives androidx.compose.runtime.Composer.
 * It holds the real composer and hands each call on to it under the real member's name.
 */
open class l_2(@JvmField val c: Composer) {
    fun u(): Boolean = c.skipping
    fun A() = c.skipToGroupEnd()
    fun B(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !c.skipping
    fun q(key: Int): l_2 {
        c.startRestartGroup(key)
        return this
    }
    fun y(): RestartScope? = c.endRestartGroup()?.let { RestartScope(it) }
    fun g(key: Int) = c.startReplaceableGroup(key)
    fun O() = c.endReplaceableGroup()
    fun T(key: Int) = c.startReplaceGroup(key)
    fun I() = c.endReplaceGroup()
    fun p() = c.startDefaults()
    fun R() = c.endDefaults()
    fun G(): Boolean = c.defaultsInvalid
    fun h(): Any? = c.rememberedValue()
    fun J(value: Any?) = c.updateRememberedValue(value)
    fun S(value: Any?): Boolean = c.changed(value)
    fun m(value: Any?): Boolean = c.changedInstance(value)
    fun e(value: Boolean): Boolean = c.changed(value)
    fun i(value: Float): Boolean = c.changed(value)
    fun j(value: Int): Boolean = c.changed(value)
    fun k(value: Long): Boolean = c.changed(value)
    @OptIn(InternalComposeApi::class)
    fun <T> s(local: CompositionLocal<T>): T = c.consume(local)
    fun F() = c.currentCompositionLocalMap
    fun w() = c.applier
    fun n(): Boolean = c.inserting
    fun t() = c.startReusableNode()
    fun <T> V(factory: () -> T) = c.createNode(factory)
    fun H() = c.useNode()
    fun P() = c.endNode()
    fun <V, T> U(value: V, block: T.(V) -> Unit) = c.apply(value, block)

    /** The restart scope that endRestartGroup answers; `a` is updateScope. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        fun a(block: (l_2, Int) -> Unit) = scope.updateScope { c, changed -> block(l_2(c), changed) }
    }

    /** `l_2.a.a()` is Composer.Empty, the marker of a slot that holds nothing yet. */
    companion object a {
        fun a(): Any = Composer.Empty

        @JvmStatic
        fun of(composer: Any?): l_2 = composer as? l_2 ?: l_2(composer as Composer)
    }
}
