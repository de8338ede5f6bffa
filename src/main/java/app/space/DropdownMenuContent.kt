/*
 * Draws the six entries of a space's dropdown menu, each through e1.d_2.b with a label, a click
 * handler, a modifier carrying the theme's menuBackground colour, and an icon. Two of the entries
 * are chosen by flags: canRefresh selects refresh over edit, and spaceInfo().isLockActive selects
 * warning over search. Every click handler sets menuExpanded to false before it does anything
 * else. Handlers are stored with J and read back with h, so a handler is rebuilt only when its
 * inputs change.
 */
package app.space

import account.SpaceInfo
import account.SpaceListState
import androidx.compose.ui.d_2
import g0.k_2
import i1.l_2
import i1.o_2
import i1.p1_2
import ui.theme.AppTheme

/**
 * item supplies the SpaceInfo given to most callbacks and the space index given to onRefresh and
 * onEdit; menuExpanded and renameSheetOpen are written only through setMenuExpanded and
 * setRenameSheetOpen.
 */
class DropdownMenuContent(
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
    private val menuExpanded: p1_2,
    private val renameSheetOpen: p1_2
) : (k_2, l_2, Int) -> Unit {
    override fun invoke(p1: k_2, p2: l_2, p3: Int) {
        drawMenuItems(p1, p2, p3)
    }

    fun drawMenuItems(p1: k_2, p2: l_2, p3: Int) {
        // Drawing is skipped only when p3 masked with 17 equals 16 and p2.u() is true, in which
        // case p2.A() is called instead.
        if ((p3 and 17) == 16 && p2.u()) {
            p2.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                -975423058,
                p3,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:356)"
            )
        }
        p2.T(-1078686354)
        p2.I()

        if (canRefresh) {
            p2.T(921397286)
            val modifier = androidx.compose.foundation.a_2.b(
                d_2.a_5,
                AppTheme.colors(p2, AppTheme.stable).menuBackground(),
                null,
                2,
                null
            )
            val text = SpaceDetailSingletons.refreshLabelLambda
            p2.T(-1746271574)
            // The handler is rebuilt only when S reports onRefresh or m reports item as changed,
            // or h() returns the l_2.a.a() sentinel; each cached handler below follows the same
            // rule with its own callback.
            val changed = p2.S(onRefresh) or p2.m(item)
            var cached = p2.h()
            if (changed || cached === l_2.a.a()) {
                // onFifthItemClick passes spaceInfo().space, an Int, rather than the SpaceInfo, so
                // for space 2 onRefresh receives 2.
                cached = { onFifthItemClick(onRefresh, item, menuExpanded) }
                p2.J(cached)
            }
            val onClick = cached as () -> Unit
            p2.I()
            e1.d_2.b(
                text, onClick, modifier, SpaceDetailSingletons.refreshIconLambda, null, false, null, null, null,
                p2, 3078, 496
            )
            p2.I()
        } else {
            p2.T(922272168)
            val modifier = androidx.compose.foundation.a_2.b(
                d_2.a_5,
                AppTheme.colors(p2, AppTheme.stable).menuBackground(),
                null,
                2,
                null
            )
            val text = SpaceDetailSingletons.editLabelLambda
            p2.T(-1746271574)
            val changed = p2.S(onEdit) or p2.m(item)
            var cached = p2.h()
            if (changed || cached === l_2.a.a()) {
                // As with refresh, onEdit receives the space index, not the SpaceInfo.
                cached = { onSixthItemClick(onEdit, item, menuExpanded) }
                p2.J(cached)
            }
            val onClick = cached as () -> Unit
            p2.I()
            e1.d_2.b(
                text, onClick, modifier, SpaceDetailSingletons.editIconLambda, null, false, null, null, null,
                p2, 3078, 496
            )
            p2.I()
        }

        // Hide / unhide entry, label and icon follow the space's hidden state
        val statusModifier = androidx.compose.foundation.a_2.b(
            d_2.a_5,
            AppTheme.colors(p2, AppTheme.stable).menuBackground(),
            null,
            2,
            null
        )
        // The label and the trailing icon are wrapped by q1.d_2.d under keys 466837886 and
        // -1509050111, the same keys StatusTextLambda and TrailingIconLambda pass to o_2.U.
        val statusText = q1.d_2.d(466837886, true, StatusTextLambda(item), p2, 54)
        p2.T(-1746271574)
        // Clicking the status entry calls onShare with the item's SpaceInfo.
        val statusChanged = p2.S(onShare) or p2.m(item)
        var statusCached = p2.h()
        if (statusChanged || statusCached === l_2.a.a()) {
            statusCached = { onSeventhItemClick(onShare, item, menuExpanded) }
            p2.J(statusCached)
        }
        val onStatusClick = statusCached as () -> Unit
        p2.I()
        e1.d_2.b(
            statusText,
            onStatusClick,
            statusModifier,
            q1.d_2.d(-1509050111, true, TrailingIconLambda(item), p2, 54),
            null,
            false,
            null,
            null,
            null,
            p2,
            3078,
            496
        )

        val renameModifier = androidx.compose.foundation.a_2.b(
            d_2.a_5,
            AppTheme.colors(p2, AppTheme.stable).menuBackground(),
            null,
            2,
            null
        )
        val renameText = SpaceDetailSingletons.settingsLabelLambda
        // No S or m check is made here, unlike the other handlers: the lambda is built once, when
        // h() returns the sentinel, and reused on every later call.
        p2.T(-1633490746)
        var renameCached = p2.h()
        if (renameCached === l_2.a.a()) {
            renameCached = { toggleAndClose(menuExpanded, renameSheetOpen) }
            p2.J(renameCached)
        }
        val onRenameClick = renameCached as () -> Unit
        p2.I()
        e1.d_2.b(
            renameText, onRenameClick, renameModifier, SpaceDetailSingletons.settingsIconLambda, null, false, null,
            null, null, p2, 3126, 496
        )

        // When the lock is active, the warning entry calls onDelete; otherwise the search entry
        // calls onUnhide. Both pass the full SpaceInfo.
        if (item.spaceInfo().isLockActive) {
            p2.T(924989938)
            val modifier = androidx.compose.foundation.a_2.b(
                d_2.a_5,
                AppTheme.colors(p2, AppTheme.stable).menuBackground(),
                null,
                2,
                null
            )
            val text = SpaceDetailSingletons.warningLabelLambda
            p2.T(-1746271574)
            val changed = p2.S(onDelete) or p2.m(item)
            var cached = p2.h()
            if (changed || cached === l_2.a.a()) {
                cached = { onFirstItemClick(onDelete, item, menuExpanded) }
                p2.J(cached)
            }
            val onClick = cached as () -> Unit
            p2.I()
            e1.d_2.b(
                text, onClick, modifier, SpaceDetailSingletons.warningIconLambda, null, false, null, null, null,
                p2, 3078, 496
            )
            p2.I()
        } else {
            p2.T(925854776)
            val modifier = androidx.compose.foundation.a_2.b(
                d_2.a_5,
                AppTheme.colors(p2, AppTheme.stable).menuBackground(),
                null,
                2,
                null
            )
            val text = SpaceDetailSingletons.searchLabelLambda
            p2.T(-1746271574)
            val changed = p2.S(onUnhide) or p2.m(item)
            var cached = p2.h()
            if (changed || cached === l_2.a.a()) {
                cached = { onSecondItemClick(onUnhide, item, menuExpanded) }
                p2.J(cached)
            }
            val onClick = cached as () -> Unit
            p2.I()
            e1.d_2.b(
                text, onClick, modifier, SpaceDetailSingletons.searchIconLambda, null, false, null, null, null,
                p2, 3078, 496
            )
            p2.I()
        }

        val deleteModifier = androidx.compose.foundation.a_2.b(
            d_2.a_5,
            AppTheme.colors(p2, AppTheme.stable).menuBackground(),
            null,
            2,
            null
        )
        val deleteText = SpaceDetailSingletons.deleteLabelLambda
        p2.T(-1746271574)
        // Clicking the delete entry goes to onThird through onThirdItemClick.
        val deleteChanged = p2.S(onThird) or p2.m(item)
        var deleteCached = p2.h()
        if (deleteChanged || deleteCached === l_2.a.a()) {
            deleteCached = { onThirdItemClick(onThird, item, menuExpanded) }
            p2.J(deleteCached)
        }
        val onDeleteClick = deleteCached as () -> Unit
        p2.I()
        e1.d_2.b(
            deleteText, onDeleteClick, deleteModifier, SpaceDetailSingletons.deleteIconLambda, null, false, null,
            null, null, p2, 3078, 496
        )

        val helpModifier = androidx.compose.foundation.a_2.b(
            d_2.a_5,
            AppTheme.colors(p2, AppTheme.stable).menuBackground(),
            null,
            2,
            null
        )
        val helpText = SpaceDetailSingletons.helpLabelLambda
        p2.T(-1633490746)
        // Only onFourth is checked, because the help handler does not use item.
        val helpChanged = p2.S(onFourth)
        var helpCached = p2.h()
        if (helpChanged || helpCached === l_2.a.a()) {
            helpCached = { onFourthItemClick(onFourth, menuExpanded) }
            p2.J(helpCached)
        }
        val onHelpClick = helpCached as () -> Unit
        p2.I()
        e1.d_2.b(
            helpText, onHelpClick, helpModifier, SpaceDetailSingletons.helpIconLambda, null, false, null, null,
            null, p2, 3078, 496
        )
        if (o_2.M()) {
            o_2.T()
        }
    }

    companion object {
        /**
         * Each helper closes the menu first and calls its callback afterwards, so menuExpanded is
         * already false while the callback runs.
         */
        private fun onFirstItemClick(onFirst: (SpaceInfo) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onFirst.invoke(item.spaceInfo())
        }

        private fun onSecondItemClick(onSecond: (SpaceInfo) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onSecond.invoke(item.spaceInfo())
        }

        private fun onThirdItemClick(onThird: (SpaceInfo) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onThird.invoke(item.spaceInfo())
        }

        private fun onFourthItemClick(onFourth: () -> Unit, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onFourth.invoke()
        }

        private fun onFifthItemClick(onFifth: (Int) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onFifth.invoke(item.spaceInfo().space)
        }

        private fun onSixthItemClick(onSixth: (Int) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onSixth.invoke(item.spaceInfo().space)
        }

        private fun onSeventhItemClick(onSeventh: (SpaceInfo) -> Unit, item: SpaceListState.Item, menuExpanded: p1_2) {
            setMenuExpanded(
                menuExpanded,
                false
            )
            onSeventh.invoke(item.spaceInfo())
        }

        private fun toggleAndClose(menuExpanded: p1_2, renameSheetOpen: p1_2) {
            // Close the dropdown menu
            setMenuExpanded(
                menuExpanded,
                false
            )
            // Open the rename sheet
            setRenameSheetOpen(
                renameSheetOpen,
                true
            )
        }
    }
}
