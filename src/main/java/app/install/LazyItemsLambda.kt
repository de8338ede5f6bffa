/*
 * Renders one row of a lazy list of SystemAppInfo. R casts its four untyped arguments and hands
 * them to renderItem. renderItem takes the app at the given index and wraps a base modifier
 * through lazyItemScope.a. It opens a column node with that modifier, emits singleAppItemDirect
 * with the app's package name, label and icon, then calls composer.P() and composer.I().
 */
package app.install

import am.q_2
import am.r_2
import androidx.compose.ui.d_2
import app.info.SystemAppInfo
import g0.x0_2
import i0.c_2
import i1.j4_2
import i1.l_2
import i1.o_2
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.d0_2
import s3.h_2
import u2.g_2
import v1.e_2
import z.j_2

class LazyItemsLambda(
    private val apps: List<SystemAppInfo>,
    private val space: Int,
    private val itemContent: q_2
) : d0_2(4), r_2 {
    override fun R(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        renderItem(p1 as c_2, (p2 as Number).toInt(), p3 as l_2, (p4 as Number).toInt())
        return kotlin.Unit
    }

    fun renderItem(lazyItemScope: c_2, index: Int, composer: l_2, changed: Int) {
        // The caller's 0x6 bits are kept if any is set; otherwise 4 or 2 is added from
        // composer.S(lazyItemScope), e.g. changed 0 with S true gives 4.
        val changed2 = if ((changed and 0x6) != 0) changed else changed or (if (composer.S(lazyItemScope)) 4 else 2)
        // Same rule for bits 0x30 with composer.j(index), adding 32 or 16; with changed2 4 and j
        // false, changed3 is 20.
        val changed3 = if ((changed and 0x30) != 0) changed2 else changed2 or (if (composer.j(index)) 32 else 16)
        // Whether the 0x93 bits differ from 146 goes to composer.B with the low bit; e.g. changed3
        // 20 masks to 16, not 146.
        if (composer.B((changed3 and 0x93) != 146, changed3 and 0x1)) {
            if (o_2.M()) o_2.U(-632812321, changed3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            // index must lie within apps, or this throws IndexOutOfBoundsException.
            val app = apps[index]
            composer.T(-1989169493)
            val animModifier = androidx.compose.foundation.layout.r_2.k(
                d_2.a_5,
                h_2.p(10),
                0.0f,
                2,
                null
            )
            val animatedModifier = lazyItemScope.a(
                animModifier,
                j_2.l(250, 0, null, 6, null),
                j_2.j(0.5f, 200.0f, null, 4, null),
                j_2.l(100, 0, null, 6, null)
            )
            // Column layout holding the single app item
            val singleAppColumn = androidx.compose.foundation.layout.s_2.b(
                androidx.compose.foundation.layout.c_2.a.e(),
                e_2.a.l(),
                composer,
                0
            )
            val newComposer = i1.h_2.a(composer, 0)
            val colLocalMap = composer.F()
            val colModifier = androidx.compose.ui.c_2.e(composer, animatedModifier)
            val colUiApplier = g_2.B
            val colApplierFactory = colUiApplier.a()
            // composer.t() follows this check; V gets the applier factory only when composer.n()
            // is true, H runs otherwise.
            if (composer.w() == null) i1.h_2.c()
            composer.t()
            if (composer.n()) composer.V(colApplierFactory) else composer.H()
            val colCtxt = j4_2.a(composer)
            val setColContent = g_2.B.c()
            j4_2.c(colCtxt, singleAppColumn, setColContent)
            val setColLocalMap = g_2.B.e()
            j4_2.c(colCtxt, colLocalMap, setColLocalMap)
            val setColModifier = g_2.B.b()
            // J and U run only when colCtxt.n() is true or c0_2.g(colCtxt.h(), newComposer) is
            // false.
            if (colCtxt.n() || !c0_2.g(colCtxt.h(), newComposer)) {
                colCtxt.J(newComposer)
                colCtxt.U(newComposer, setColModifier)
            }
            val setColApplierFactory = g_2.B.d()
            j4_2.c(colCtxt, colModifier, setColApplierFactory)
            val distributionItem = x0_2.a
            singleAppItemDirect(space, app.pkgName, app.label, app.icon, itemContent, false, composer, 0, 32)
            composer.P()
            composer.I()
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }
}
