/*
 * Lays out a clickable row widget: an outer column carries the background colour and the debounced
 * click handler, and holds an inner row of fixed height followed by a WeOutline. Three
 * caller-supplied slots (placeholder, fillWidth, spacer) are invoked in that order inside the row,
 * and WeRowSingletons supplies their defaults. Before any layout, each parameter's change state is
 * packed into flags, and missing values are filled from defaultMask and WeTheme. Those flags are
 * then sliced and forwarded to the slots, the click modifier and WeOutline. Finally a lambda is
 * registered that calls WeRow again with the resolved values.
 */
package app.widget.row

import am.q_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.d_2
import app.ui.compose.clickableDebounce
import app.ui.outline.OutlineShape
import app.ui.outline.WeOutline
import g0.x0_2
import i1.h_2
import i1.j4_2
import i1.l_2
import i1.o2_2
import i1.o_2
import u2.g_2
import ui.theme.WeTheme

// ktlint-disable function-naming
fun WeRow(
    modifier: androidx.compose.ui.Modifier,
    placeholder: q_2,
    fillWidth: q_2,
    spacer: q_2,
    color: Long,
    onClick: am.a_2,
    size: WeRowSize,
    outlineShape: OutlineShape,
    padding: Float,
    parentComposer: l_2,
    changed: Int,
    defaultMask: Int,
) {
    // These copies start as the arguments and are overwritten by defaults below; the lambda
    // registered at the end captures them, so it passes the resolved values on.
    var currentModifier = modifier
    var currentPlaceholder = placeholder
    var currentFillWidth = fillWidth
    var currentSpacer = spacer
    var currentColor = color
    var currentOnClick = onClick
    var currentSize = size
    var currentOutlineShape = outlineShape
    var currentPadding = padding
    val composer = parentComposer.q(2057479814)

    // Collect the changed state of every parameter; bits set in defaultMask mark parameters left at their default.
    val modifierDefault = defaultMask and 1
    // Each parameter owns a three-bit group starting at bit 1 and shifted by 3 per parameter:
    // modifier 0xe, placeholder 0x70, fillWidth 0x380, and so on up to padding at 0xe000000. A
    // defaulted parameter sets both low bits of its group (6 for modifier). Otherwise, if the
    // caller left the group empty, the group gets 4 when the composer check returns true or 2 when
    // it returns false, scaled to the group.
    var flags = changed
    if (modifierDefault != 0) {
        flags = changed or 6
    } else if ((changed and 6) == 0) {
        flags = changed or (if (composer.S(modifier)) 4 else 2)
    }
    val placeholderDefault = defaultMask and 2
    if (placeholderDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.m(placeholder)) 32 else 16)
    }
    val fillWidthDefault = defaultMask and 4
    if (fillWidthDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.m(fillWidth)) 256 else 128)
    }
    val spacerDefault = defaultMask and 8
    if (spacerDefault != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.m(spacer)) 2048 else 1024)
    }
    // Colour has no separate default branch: with bit 0x10 of defaultMask set it always records
    // 8192 without calling composer.k. Its group is cleared later, once the theme colour is
    // substituted.
    if ((changed and 0x6000) == 0) {
        flags = flags or (if ((defaultMask and 0x10) == 0 && composer.k(color)) 16384 else 8192)
    }
    val onClickDefault = defaultMask and 0x20
    if (onClickDefault != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x30000) == 0) {
        flags = flags or (if (composer.m(onClick)) 131072 else 65536)
    }
    val sizeDefault = defaultMask and 0x40
    if (sizeDefault != 0) {
        flags = flags or 1572864
    } else if ((changed and 0x180000) == 0) {
        // Size and outlineShape choose between composer.S and composer.m by a bit just above their
        // group, 0x200000 and 0x1000000 of changed.
        val sizeChanged = if ((changed and 0x200000) == 0) composer.S(size) else composer.m(size)
        flags = flags or (if (sizeChanged) 1048576 else 524288)
    }
    val outlineShapeDefault = defaultMask and 0x80
    if (outlineShapeDefault != 0) {
        flags = flags or 12582912
    } else if ((changed and 0xc00000) == 0) {
        val outlineShapeChanged =
            if ((changed and 0x1000000) == 0) composer.S(outlineShape) else composer.m(outlineShape)
        flags = flags or (if (outlineShapeChanged) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // Padding follows the colour pattern: when padding is defaulted the group records
        // 33554432, and composer.i is never called.
        flags = flags or (if ((defaultMask and 0x100) == 0 && composer.i(padding)) 67108864 else 33554432)
    }

    // 0x2492493 selects bit 0 plus the lower bit of every group (2, 0x10, 0x80 and so on), and
    // 38347922 is that same mask without bit 0. So this branch needs bit 0 of changed to be clear
    // and no group holding the true-result value, such as 4 for modifier or 32 for placeholder.
    // That value leaves the lower bit clear, while both 2 and 6 set it. composer.u() must also
    // return true.
    if ((flags and 0x2492493) == 38347922 && composer.u()) {
        composer.A()
    } else {
        composer.p()
        // When bit 0 of changed is set and composer.G() is false, no defaults are recomputed. Only
        // the colour and padding groups are cleared, as the default branch below also does.
        if ((changed and 1) != 0 && !composer.G()) {
            composer.A()
            if ((defaultMask and 0x10) != 0) {
                flags = flags and 0xe000.inv()
            }
            if ((defaultMask and 0x100) != 0) {
                flags = flags and 0xe000000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = d_2.a_5
            }
            if (placeholderDefault != 0) {
                currentPlaceholder = WeRowSingletons.placeholderLambda
            }
            if (fillWidthDefault != 0) {
                currentFillWidth = WeRowSingletons.fillWidthLambda
            }
            if (spacerDefault != 0) {
                currentSpacer = WeRowSingletons.spacerLambda
            }
            if ((defaultMask and 0x10) != 0) {
                // A default colour is read from WeTheme.colors each time this branch runs, and its
                // group bits (13-15) are cleared.
                currentColor = WeTheme.colors(composer, 6).primaryContainer
                flags = flags and 0xe000.inv()
            }
            if (onClickDefault != 0) {
                composer.T(1849434622)
                var remembered: Any? = composer.h()
                // If composer.h() yields l_2.a.a(), a new lambda calling noOp is created and
                // handed to composer.J; otherwise the object returned by h() is reused as onClick.
                if (remembered == l_2.a.a()) {
                    remembered = { noOp() }
                    composer.J(remembered)
                }
                currentOnClick = remembered as am.a_2
                composer.I()
            }
            if (sizeDefault != 0) {
                currentSize = WeRowSize.Fill
            }
            if (outlineShapeDefault != 0) {
                currentOutlineShape = OutlineShape.PaddingHorizontal
            }
            if ((defaultMask and 0x100) != 0) {
                currentPadding = WeTheme.dim(composer, 6).paddingStart
                flags = flags and 0xe000000.inv()
            }
        }
        composer.R()
        if (o_2.M()) {
            o_2.U(2057479814, flags, -1, "com.jalbetro.droid.gp.core.ui.we.widget.row.WeRow (WeRow.kt:31)")
        }

        val rowHeight: Float
        // Only Fill and Compact have a height. Any other WeRowSize value reaches the throw right
        // after composer.T and composer.I.
        if (currentSize == WeRowSize.Fill) {
            composer.T(1553164693)
            rowHeight = WeTheme.dim(composer, 6).rowHeightFill
            composer.I()
        } else {
            if (currentSize != WeRowSize.Compact) {
                composer.T(1553162681)
                composer.I()
                throw kotlin.q_2()
            }
            composer.T(1553166581)
            rowHeight = WeTheme.dim(composer, 6).rowHeightCompact
            composer.I()
        }

        // Outer column: background, full width and click handling
        val backgroundModifier = v_2.h(
            androidx.compose.foundation.a_2.b(currentModifier, currentColor, null, 2, null),
            0f,
            1,
            null
        )
        // Shifting by 6 moves the onClick group (bits 16-18) to bits 10-12, which 0x1c00 keeps for
        // clickableDebounce. It also moves the spacer group (bits 10-12) to bits 4-6, which 0x70
        // keeps for the spacer slot.
        val shiftedFlags = flags shr 6
        val columnModifier =
            clickableDebounce(backgroundModifier, 0L, null, currentOnClick, composer, shiftedFlags and 0x1c00, 3)
        val arrangement = androidx.compose.foundation.layout.c_2.a
        val verticalArrangement = arrangement.f()
        val alignment = v1.e_2.a
        val columnPolicy = androidx.compose.foundation.layout.e_2.a(verticalArrangement, alignment.k(), composer, 0)
        val columnKeyHash = h_2.a(composer, 0)
        val columnLocals = composer.F()
        val columnNodeModifier = androidx.compose.ui.c_2.e(composer, columnModifier)
        val nodeCompanion = g_2.B
        val columnFactory = nodeCompanion.a()
        if (composer.w() == null) {
            h_2.c()
        }
        composer.t()
        if (composer.n()) {
            composer.V(columnFactory)
        } else {
            composer.H()
        }
        val columnUpdater = j4_2.a(composer)
        j4_2.c(columnUpdater, columnPolicy, nodeCompanion.c())
        j4_2.c(columnUpdater, columnLocals, nodeCompanion.e())
        val columnSetKeyHash = nodeCompanion.b()
        // The key hash is written only when columnUpdater.n() is true or the value from h()
        // differs from columnKeyHash; otherwise the J and U calls are skipped.
        if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
            columnUpdater.J(columnKeyHash)
            columnUpdater.U(columnKeyHash, columnSetKeyHash)
        }
        j4_2.c(columnUpdater, columnNodeModifier, nodeCompanion.d())
        val columnScope = g0.l_2.a

        // Inner row holding the three slots
        val rowModifier = r_2.k(
            v_2.i(v_2.h(d_2.a_5, 0f, 1, null), rowHeight),
            currentPadding,
            0f,
            2,
            null
        )
        val verticalAlignment = alignment.i()
        val rowPolicy = s_2.b(arrangement.e(), verticalAlignment, composer, 48)
        val rowKeyHash = h_2.a(composer, 0)
        val rowLocals = composer.F()
        val rowNodeModifier = androidx.compose.ui.c_2.e(composer, rowModifier)
        val rowFactory = nodeCompanion.a()
        if (composer.w() == null) {
            h_2.c()
        }
        composer.t()
        if (composer.n()) {
            composer.V(rowFactory)
        } else {
            composer.H()
        }
        val rowUpdater = j4_2.a(composer)
        j4_2.c(rowUpdater, rowPolicy, nodeCompanion.c())
        j4_2.c(rowUpdater, rowLocals, nodeCompanion.e())
        val rowSetKeyHash = nodeCompanion.b()
        if (rowUpdater.n() || rowUpdater.h() != rowKeyHash) {
            rowUpdater.J(rowKeyHash)
            rowUpdater.U(rowKeyHash, rowSetKeyHash)
        }
        j4_2.c(rowUpdater, rowNodeModifier, nodeCompanion.d())
        val rowScope = x0_2.a
        // Each slot gets 6 in bits 1-2 for rowScope, plus its own group moved to bits 4-6. The
        // placeholder group is already there, the fillWidth group (bits 7-9) arrives via shr 3,
        // and the spacer group via the shift by 6.
        currentPlaceholder.M(rowScope, composer, 6 or (flags and 0x70))
        currentFillWidth.M(rowScope, composer, 6 or ((flags shr 3) and 0x70))
        currentSpacer.M(rowScope, composer, 6 or (shiftedFlags and 0x70))
        composer.P()
        // shr 12 moves the outlineShape group (bits 22-24) to bits 10-12, kept by 0x1c00.
        // WeOutline is emitted between the row's closing P() and the column's.
        WeOutline(null, 0L, 0L, currentOutlineShape, composer, (flags shr 12) and 0x1c00, 7)
        composer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }

    val scope = composer.y()
    if (scope != null) {
        // The registered lambda calls WeRow with the resolved values, the same defaultMask, and
        // changed with bit 0 set, passed through o2_2.a.
        scope.a { nextComposer: l_2, _: Int ->
            WeRow(
                currentModifier,
                currentPlaceholder,
                currentFillWidth,
                currentSpacer,
                currentColor,
                currentOnClick,
                currentSize,
                currentOutlineShape,
                currentPadding,
                nextComposer,
                o2_2.a(changed or 1),
                defaultMask,
            )
        }
    }
}

/**
 * Body of the default onClick lambda; it returns without doing anything.
 */
fun noOp(): Unit {}
