/*
 * Builds the storage top-bar actions from state the caller owns. A sort icon, shown only while
 * showNavigation is true, toggles menuExpanded, and a dropdown lists every StorageFilter. Choosing
 * an item closes the menu and asks the view model to sort by that filter unless it is already
 * selected. The selected filter is marked with a leading icon.
 */
package app.storage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.theme.AppTheme

internal class StorageTopBarContent(
    private val showNavigation: State<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
    private val selectedFilterState: State<StorageFilter>,
    private val viewModel: VirtualAppViewModel,
) {

    @Composable
    fun TopBar(scope: RowScope) {
        if (showNavigation.value) {
            IconButton(
                onClick = ::toggleMenu,
                content = StorageComposables.sortLambda.typed(),
            )
        }
        // The menu is composed even when the icon is hidden, so it still opens whenever
        // menuExpanded is true. The RowScope is needed to align it vertically in the bar.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = ::closeMenu,
            modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
                .background(AppTheme.colors.surface),
        ) {
            // Items appear in the enum's declaration order.
            StorageFilter.entries.forEach { filterTag ->
                DropdownMenuItem(
                    text = { ItemSizeText(filterTag) },
                    onClick = {
                        menuExpanded.value = false
                        if (selectedFilterState.value != filterTag) {
                            // This is skipped for the current filter, so choosing it again does
                            // not re-sort.
                            viewModel.setSortType(filterTag)
                        }
                    },
                    modifier = Modifier.background(AppTheme.colors.surface),
                    leadingIcon = if (selectedFilterState.value == filterTag) {
                        StorageComposables.menuLambda.typed()
                    } else {
                        null
                    },
                )
            }
        }
    }

    @Composable
    private fun ItemSizeText(filterTag: StorageFilter) {
        Text(
            text = stringResource(filterTag.labelRes),
            color = AppTheme.colors.onSurface,
        )
    }

    /**
     * Each click flips the current value, so repeated clicks alternate between open and closed.
     */
    private fun toggleMenu() {
        menuExpanded.value = !menuExpanded.value
    }

    private fun closeMenu() {
        // Runs on dismiss requests such as a tap outside the menu.
        menuExpanded.value = false
    }
}
