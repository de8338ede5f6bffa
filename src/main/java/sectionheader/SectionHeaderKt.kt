/*
 * Draws a section header: CredentialListSectionHeader folds its two arguments into a dirty bit
 * set, reads a color through y0_2, and passes text, that color and the negation of isFirst to
 * InternalSectionHeader. InternalSectionHeader resolves defaults from mask0 and emits a column
 * node whose modifier fills the width and adds a top padding of h_2.p(8.0f) only when padded is
 * true. It then places ColoredText inside that node. Each function registers a restart lambda
 * through y() that calls it again with the same arguments and changed or 1.
 */
package sectionheader

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.v_2

import e1.y0_2

import i1.j4_2
import i1.l_2
import i1.o2_2
import i1.o_2

import s3.h_2

import u2.g_2

import v1.e_2

fun CredentialListSectionHeader(text: String, isFirst: Boolean, composer: l_2, changed: Int) {
    val tempComposer = composer.q(-506684421)
    var dirty = changed
    // The slot under mask 6 gets 4 when S(text) is true and 2 otherwise, and isFirst uses the slot
    // under 48 with 32 or 16, so changed = 0 with both checks false gives dirty = 18.
    if ((changed and 6) == 0) {
        dirty = (if (tempComposer.S(text)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (tempComposer.e(isFirst)) 32 else 16)
    }
    // With dirty = 18 the masked value equals 18, so the body is skipped through A() only if u()
    // is also true; a 4 or 32 bit always makes the body run.
    if ((dirty and 19) != 18 || !tempComposer.u()) {
        if (o_2.M()) {
            o_2.U(
                -506684421,
                dirty,
                -1,
                "org.example.play.credentialmanager.ui.CredentialListSectionHeader (SectionHeader.kt:29)"
            )
        }
        // Only sections after the first one get top padding.
        InternalSectionHeader(
            text,
            y0_2.a.a(tempComposer, y0_2.b).F(),
            !isFirst,
            tempComposer,
            dirty and 14,
            0
        )
        if (o_2.M()) {
            o_2.T()
        }
    } else {
        tempComposer.A()
    }
    val scope = tempComposer.y()
    if (scope != null) {
        scope.a { inputComposer, _ ->
            CredentialListSectionHeader(text, isFirst, inputComposer as l_2, o2_2.a(changed or 1))
        }
    }
}

fun InternalSectionHeader(modifier: String, color: Long, mediaPad: Boolean, composer: l_2, changed: Int, mask0: Int) {
    var dirty = changed
    val tempComposer = composer.q(2129525148)
    // mask0 bits 1, 2 and 4 mark text, color and mediaPad as defaulted; a defaulted slot is filled
    // with its full value (6, 48, 384) instead of a result from S, k or e.
    if ((mask0 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (tempComposer.S(modifier)) 4 else 2) or changed
    }
    if ((mask0 and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or (if (tempComposer.k(color)) 32 else 16)
    }
    val padDefault = mask0 and 4
    if (padDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (tempComposer.e(mediaPad)) 256 else 128)
    }
    var padded = mediaPad
    if ((dirty and 147) == 146 && tempComposer.u()) {
        tempComposer.A()
    } else {
        // With mask0 = 4 the caller's mediaPad is ignored and padded becomes false, so the column
        // gets zero top padding.
        if (padDefault != 0) {
            padded = false
        }
        if (o_2.M()) {
            o_2.U(
                2129525148,
                dirty,
                -1,
                "org.example.play.credentialmanager.ui.InternalSectionHeader (SectionHeader.kt:43)"
            )
        }
        val baseModifier = androidx.compose.ui.d_2.a_5
        val columnModifier = r_2.m(
            v_2.x(v_2.h(baseModifier, 0.0f, 1, null), null, false, 3, null),
            0.0f,
            h_2.p(if (padded) 8.0f else 0.0f),
            0.0f,
            0.0f,
            13,
            null
        )
        // Column layout node, emitted inline.
        val measurePolicy = s_2.b(c_2.a.e(), e_2.a.l(), tempComposer, 0)
        val compositeKeyHash = i1.h_2.a(tempComposer, 0)
        val localMap = tempComposer.F()
        val materializedModifier = androidx.compose.ui.c_2.e(tempComposer, columnModifier)
        val nodeCompanion = g_2.B
        val factory = nodeCompanion.a()
        if (tempComposer.w() == null) {
            i1.h_2.c()
        }
        tempComposer.t()
        if (tempComposer.n()) {
            tempComposer.V(factory)
        } else {
            tempComposer.H()
        }
        val updater = j4_2.a(tempComposer)
        j4_2.c(updater, measurePolicy, nodeCompanion.c())
        j4_2.c(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The composite key hash is written only when updater.n() is true or the stored h() value
        // differs, so an unchanged hash skips both J and U.
        if (updater.n() || updater.h() != compositeKeyHash) {
            updater.J(compositeKeyHash)
            updater.U(compositeKeyHash, setCompositeKeyHash)
        }
        j4_2.c(updater, materializedModifier, nodeCompanion.d())
        // The changed argument keeps the text bits, sets 48 for the padding modifier slot, and
        // moves the color slot up three bits: a color slot of 32 becomes 256 inside mask 896.
        ColoredText(
            modifier,
            r_2.m(baseModifier, 0.0f, h_2.p(20.0f), 0.0f, h_2.p(8.0f), 5, null),
            color,
            tempComposer,
            (dirty and 14) or 48 or ((dirty shl 3) and 896),
            0
        )
        tempComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    // The restart lambda captures padded after defaulting but still passes the original mask0, so
    // a defaulted mediaPad is reset to false on restart too.
    val finalPadded = padded
    val scope = tempComposer.y()
    if (scope != null) {
        scope.a { inputComposer, _ ->
            InternalSectionHeader(modifier, color, finalPadded, inputComposer as l_2, o2_2.a(changed or 1), mask0)
        }
    }
}
