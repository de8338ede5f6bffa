/*
 * Draws the rename sheet for one space by passing the item's SpaceInfo and a stored rename
 * callback to EditSpaceSheetBridge. When it gets a new title, the callback sends that title to
 * onRename along with the current SpaceInfo, and then sets renameSheetOpen to false.
 */
package app.space

import account.SpaceInfo
import account.SpaceListState
import g0.k_2
import i1.l_2
import i1.o_2
import i1.p1_2

class BottomSheetContent(
    private val item: SpaceListState.Item,
    private val onRename: (SpaceInfo, String) -> Unit,
    private val renameSheetOpen: p1_2
) : (k_2, l_2, Int) -> Unit {
    override fun invoke(p1: k_2, p2: l_2, p3: Int) {
        drawRenameSheet(p1, p2, p3)
    }

    fun drawRenameSheet(p1: k_2, p2: l_2, p3: Int) {
        var result = p3
        // When the bits under mask 6 of p3 are clear, result gains 4 if p2.S(p1) is true and 2
        // otherwise; e.g. p3 = 0 with S false gives result 2, and 2 and 19 is 2, not 18, so
        // drawing goes on.
        if ((p3 and 6) == 0) {
            result = result or (if (p2.S(p1)) 4 else 2)
        }
        if ((result and 19) == 18 && p2.u()) {
            p2.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                -2111245623,
                result,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous> (SpaceDetailScreen.kt:514)"
            )
        }

        val info = item.spaceInfo()
        p2.T(-1746271574)
        val changed = p2.S(onRename) or p2.m(item)
        var cached = p2.h()
        // The rename lambda is rebuilt and stored through J only when S or m reports true for
        // onRename or item, or when h() returns the l_2.a.a() sentinel; otherwise the stored
        // lambda is reused.
        if (changed || cached === l_2.a.a()) {
            cached = { newTitle: String -> renameSpace(onRename, item, renameSheetOpen, newTitle) }
            p2.J(cached)
        }
        val onRenameDone = cached as (String) -> Unit
        p2.I()
        EditSpaceSheetBridge(
            p1,
            info,
            onRenameDone,
            p2,
            result and 14
        )
        if (o_2.M()) {
            o_2.T()
        }
    }

    companion object {
        /**
         * onRename runs first and the sheet is closed only afterwards, so the new title is handed
         * over while renameSheetOpen is still true.
         */
        private fun renameSpace(onRename: (SpaceInfo, String) -> Unit, item: SpaceListState.Item, renameSheetOpen: p1_2, newTitle: String) {
            onRename.invoke(item.spaceInfo(), newTitle)
            setRenameSheetOpen(
                renameSheetOpen,
                false
            )
        }
    }
}
