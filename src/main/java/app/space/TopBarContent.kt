/*
 * Draws the top-bar actions for one space. While isSelecting is true, it shows one button that
 * calls onCancelSelection with selectedItemRef.G and then closes the menu. Otherwise it shows a
 * button that toggles menuExpanded, plus a dropdown whose contents come from DropdownMenuContent;
 * the dropdown's visibility follows menuExpanded, and a dismiss request sets menuExpanded to
 * false. Most constructor values are only passed on to DropdownMenuContent, so both classes work
 * on the same menuExpanded and renameSheetOpen.
 */
package app.space

import account.SpaceInfo
import account.SpaceListState
import androidx.compose.ui.d_2
import e1.u0_2
import i1.l_2
import i1.o_2
import i1.p1_2
import kotlin.jvm.internal.w0_2
import v1.e_2
import ui.theme.AppTheme

class TopBarContent(
    private val isSelecting: Boolean,
    private val onCancelSelection: (Any?) -> Unit,
    private val selectedItemRef: w0_2,
    private val menuExpanded: p1_2,
    private val onSelect: (Any?) -> Unit,
    private val item: SpaceListState.Item,
    private val canRefresh: Boolean,
    private val onRefresh: (Int) -> Unit,
    private val onEdit: (Int) -> Unit,
    private val onShare: (SpaceInfo) -> Unit,
    private val onDelete: (SpaceInfo) -> Unit,
    private val onUnhide: (SpaceInfo) -> Unit,
    private val onThird: (SpaceInfo) -> Unit,
    private val onFourth: () -> Unit,
    private val renameSheetOpen: p1_2
) : (g0.w0_2, l_2, Int) -> Unit {
    override fun invoke(p1: g0.w0_2, p2: l_2, p3: Int) {
        drawTopBar(p1, p2, p3)
    }

    fun drawTopBar(p1: g0.w0_2, p2: l_2, p3: Int) {
        var result = p3
        // Same masking as the rename sheet: if bits 6 are clear, result gains 4 when p2.S(p1) is
        // true and 2 otherwise, and drawing is skipped only when result and 19 equals 18 and
        // p2.u() is true.
        if ((p3 and 6) == 0) {
            result = result or (if (p2.S(p1)) 4 else 2)
        }
        if ((result and 19) == 18 && p2.u()) {
            p2.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                -2147187113,
                result,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:331)"
            )
        }

        if (isSelecting) {
            p2.T(-1903291973)
            // This click lambda is created anew on every call instead of being stored through J
            // like the handlers in the other branch.
            u0_2.c(
                { onSelectionChanged(onCancelSelection, selectedItemRef, menuExpanded) },
                null,
                false,
                null,
                null,
                SpaceDetailSingletons.cancelSelectionIconLambda,
                p2,
                196608,
                30
            )
            p2.I()
        } else {
            p2.T(-1902541866)
            // The toggle handler sits in a nested T group keyed 5004770; it is built only when h()
            // returns the sentinel and is reused after that.
            p2.T(5004770)
            var toggleCached = p2.h()
            if (toggleCached === l_2.a.a()) {
                toggleCached = { toggleMenu(menuExpanded) }
                p2.J(toggleCached)
            }
            val onToggleMenu = toggleCached as () -> Unit
            p2.I()
            u0_2.c(
                onToggleMenu,
                null,
                false,
                null,
                null,
                SpaceDetailSingletons.expandMenuIconLambda,
                p2,
                196614,
                30
            )
            // expanded is read once at this point, so the dropdown gets the value menuExpanded had
            // during this call.
            val expanded = readBoolValue(menuExpanded)
            p2.T(5004770)
            var dismissCached = p2.h()
            if (dismissCached === l_2.a.a()) {
                dismissCached = { closeMenu(menuExpanded) }
                p2.J(dismissCached)
            }
            val onDismissRequest = dismissCached as () -> Unit
            p2.I()
            // The modifier applies p1.c with e_2.a.i() to d_2.a_5 and then adds menuBackground;
            // the content is DropdownMenuContent wrapped by q1.d_2.d under key -975423058, the
            // same key it passes to o_2.U.
            e1.d_2.a(
                expanded,
                onDismissRequest,
                androidx.compose.foundation.a_2.b(
                    p1.c(
                        d_2.a_5,
                        e_2.a.i()
                    ),
                    AppTheme.colors(p2, AppTheme.stable).menuBackground(),
                    null,
                    2,
                    null
                ),
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                null,
                q1.d_2.d(-975423058, true, DropdownMenuContent(onSelect, item, canRefresh, onRefresh, onEdit, onShare, onDelete, onUnhide, onThird, onFourth, menuExpanded, renameSheetOpen), p2, 54),
                p2,
                48,
                48,
                2040
            )
            p2.I()
        }
        if (o_2.M()) {
            o_2.T()
        }
    }

    companion object {
        /**
         * onCancel receives the current G of selectedRef before the menu is closed.
         */
        private fun onSelectionChanged(onCancel: (Any?) -> Unit, selectedRef: w0_2, menuExpanded: p1_2) {
            onCancel.invoke(selectedRef.G)
            setMenuExpanded(
                menuExpanded,
                false
            )
        }

        /**
         * Reads the current value and writes its negation, so each click turns true into false and
         * false into true.
         */
        private fun toggleMenu(menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                !readBoolValue(
                    menuExpanded
                )
            )
        }

        private fun closeMenu(menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
        }
    }
}
