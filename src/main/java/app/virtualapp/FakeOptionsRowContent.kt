/*
 * Builds the option list for a FlowRow scope: M casts its three arguments and forwards them to
 * ExtensionFakeOptionsBottomSheet, which walks every OptionItem entry and emits a row only for
 * those isExtFlagAllowed accepts. Each row pairs the isExtFlagSet state with the option's string
 * label, and toggling calls onToggle through onOptionToggled.
 */
package app.virtualapp

import am.p_2
import am.q_2
import androidx.compose.foundation.layout.s_2
import e1.f3_2
import g0.v_2
import g0.x0_2
import i1.h_2
import i1.j4_2
import i1.l_2
import i1.o_2
import u2.g_2
import v1.e_2

/**
 * 在 FlowRow 中为每个允许的 [OptionItem] 渲染一行（左 Checkbox + 右标签）。
 */
class FakeOptionsRowContent(
    private val isEnabled: Boolean,
    private val flags: Int,
    private val mask: Int,
    private val onToggle: p_2,
) : q_2 {
    override fun M(p1: Any?, p2: Any?, p3: Any?): Any? {
        ExtensionFakeOptionsBottomSheet(p1 as v_2, p2 as l_2, (p3 as Number).toInt())
        return Unit
    }

    fun ExtensionFakeOptionsBottomSheet(
        `$this$FlowRow`: v_2,
        `$composer`: l_2,
        `$changed`: Int,
    ) {
        // With 17 = 16 + 1, the test holds only when bit 4 of $changed is set and bit 0 is clear,
        // e.g. 16 passes while 17 and 0 do not; only then, if u() also returns true, A() is called
        // and no rows are emitted.
        if ((`$changed` and 17) == 16 && `$composer`.u()) {
            `$composer`.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                391710820,
                `$changed`,
                -1,
                "com.jalbetro.compose.feature.page.virtualapp.ExtensionFakeOptionsBottomSheet.<anonymous>.<anonymous> (VirtualAppDetailScreen.kt:899)",
            )
        }
        for (option in OptionItem.entries) {
            `$composer`.T(-1523020749)
            if (HookModeUtils.isExtFlagAllowed(
                    option,
                    enable = isEnabled,
                    flags,
                    mask,
                )
            ) {
                val checked = HookModeUtils.isExtFlagSet(option, flags, mask)
                // Row 布局：测量策略、节点创建与修饰符
                val verticalAlignment = e_2.a.i()
                val modifier = androidx.compose.ui.d_2.a_5
                val measurePolicy = s_2.b(
                    androidx.compose.foundation.layout.c_2.a.e(),
                    verticalAlignment,
                    `$composer`,
                    48,
                )
                val keyHash = h_2.a(`$composer`, 0)
                val localMap = `$composer`.F()
                val materialized = androidx.compose.ui.c_2.e(`$composer`, modifier)
                val nodeCompanion = g_2.B
                val factory = nodeCompanion.a()
                if (`$composer`.w() == null) {
                    h_2.c()
                }
                `$composer`.t()
                if (`$composer`.n()) {
                    `$composer`.V(factory)
                } else {
                    `$composer`.H()
                }
                val updater = j4_2.a(`$composer`)
                j4_2.c(updater, measurePolicy, nodeCompanion.c())
                j4_2.c(updater, localMap, nodeCompanion.e())
                val setKeyHash = nodeCompanion.b()
                // keyHash is written through J and U only when n() is true or the stored h()
                // differs from it, so an unchanged key is not rewritten.
                if (updater.n() || updater.h() != keyHash) {
                    updater.J(keyHash)
                    updater.U(keyHash, setKeyHash)
                }
                j4_2.c(updater, materialized, nodeCompanion.d())
                val rowScope = x0_2.a
                // 记住勾选回调，仅在 onToggle、选项或勾选状态变化时重建
                `$composer`.T(-1746271574)
                // The Boolean or here does not short-circuit, so S, j and e are all called on
                // every pass, in the same order, even when an earlier one already reports a
                // change.
                val changed = `$composer`.S(onToggle) or `$composer`.j(option.ordinal) or `$composer`.e(checked)
                var remembered = `$composer`.h()
                // Besides a changed input, a stored value equal to the sentinel l_2.a.a() also
                // forces a new lambda; otherwise the stored instance is reused.
                if (changed || remembered === l_2.a.a()) {
                    remembered = object : am.l_2 {
                        override fun t(p1: Any?): Any? =
                            onOptionToggled(onToggle, option, checked, p1 as Boolean)
                    }
                    `$composer`.J(remembered)
                }
                val onCheckedChange = remembered as am.l_2
                `$composer`.I()
                e1.s_2.a(checked, onCheckedChange, null, false, null, null, `$composer`, 0, 60)
                f3_2.b(
                    a3.g_2.a(option.labelRes, `$composer`, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    131070,
                )
                `$composer`.P()
            }
            `$composer`.I()
        }
        if (o_2.M()) {
            o_2.T()
        }
    }

    fun onOptionToggled(
        `$onToggle`: p_2,
        option: OptionItem,
        checked: Boolean,
        newChecked: Boolean,
    ) {
        // The value sent is the negation of the checked state captured when the row was composed,
        // e.g. a row built with checked = false calls v(option.flag, true).
        `$onToggle`.v(option.flag, !checked)
    }
}
