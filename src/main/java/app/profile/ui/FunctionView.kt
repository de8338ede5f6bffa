/*
 * Shows a grid of function cards and routes each tap either to the item's action or to one shared
 * confirmation dialog. A card calls onFuncItemClick when its item's hasAccess() is true; otherwise
 * it sets the showDialog state owned by FunctionView, and the recomposition that follows shows
 * ModernDialog. Confirming hides the dialog and then calls onGoLogin or onGoGooglePay according to
 * loginRequired; dismissing only hides it. The private helpers all read or write that one
 * MutableState<Boolean>.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.feature.dialog.ModernDialog
import app.resources.StringIds
import ui.theme.AppTheme

@Composable
fun FunctionView(
    functionItemsWithAccess: List<FunctionItem>,
    modifier: Modifier = Modifier,
    onFuncItemClick: (FunctionItem) -> Unit,
    onGoLogin: () -> Unit,
    onGoGooglePay: () -> Unit,
    loginRequired: Boolean
) {
    // Remembered so the grid keeps its scroll position across recompositions.
    val gridState = rememberLazyGridState()

    // state: 控制是否显示对话框
    val showDialog = remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
    ) {
        // Adaptive fits as many columns of at least 90dp as the width allows. For example, at
        // 300dp with 8dp spacing, (300+8)/(90+8) gives 3 columns, and the leftover width is shared
        // among them.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 90.dp),
            modifier = Modifier
                .testTag("module:funcSelection"),
            state = gridState,
            contentPadding = PaddingValues(0.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys let each cell's state follow its item when the list reorders. Lazy grids reject
            // duplicate keys, so key() must be unique within the list.
            items(functionItemsWithAccess, key = { itemKey(it) }) { item ->
                FunctionCard(
                    item = item,
                    icon = item.icon(),
                    titleRes = item.labelRes(),
                    onItemClick = { onFuncItemClick(item) },
                    showDialog = { setDialogVisible(showDialog, true) },
                )
            }
        }

        // One dialog serves every card, so it does not record which item was tapped.
        if (isDialogShown(showDialog)) {
            // The confirm action leads to login when loginRequired is set, otherwise to Google Pay
            ModernDialog(
                title = stringResource(StringIds.functionDialogTitle),
                description = if (loginRequired) {
                    stringResource(StringIds.loginDescription)
                } else {
                    stringResource(StringIds.googlePayDescription)
                },
                showDismissButton = true,
                onConfirm = {
                    dismissDialog(
                        externalLoginRequired = loginRequired,
                        externalOnGoLogin = onGoLogin,
                        externalOnGoGooglePay = onGoGooglePay,
                        externalSetShowDialog = showDialog
                    )
                },
                onDismiss = { hideDialog(showDialog) },
            )
        }
    }
}

private fun itemKey(item: FunctionItem): Any {
    return item.key()
}

/**
 * Because this read happens during composition, Compose recomposes FunctionView whenever the state
 * changes.
 */
private fun isDialogShown(showDialogState: State<Boolean>): Boolean {
    return showDialogState.value
}

private fun hideDialog(dialogState: MutableState<Boolean>) {
    setDialogVisible(dialogState, false)
}

private fun dismissDialog(
    externalLoginRequired: Boolean,
    externalOnGoLogin: () -> Unit,
    externalOnGoGooglePay: () -> Unit,
    externalSetShowDialog: MutableState<Boolean>
) {
    // Visibility is cleared before either callback runs, so the dialog is gone on the next
    // recomposition whichever branch is taken.
    externalSetShowDialog.value = false
    if (externalLoginRequired) {
        externalOnGoLogin()
    } else {
        externalOnGoGooglePay()
    }
}

/**
 * Shared setter used by the cards' show path and by hideDialog.
 */
private fun setDialogVisible(
    dialogState: MutableState<Boolean>,
    visible: Boolean
) {
    dialogState.value = visible
}

/**
 * Height is fixed at 90dp, the same as the grid's minimum column width.
 */
@Composable
private fun FunctionCard(
    item: FunctionItem,
    icon: ImageVector,
    titleRes: Int,
    onItemClick: () -> Unit,
    showDialog: () -> Unit
) {
    // Order matters: clip comes before clickable so the ripple follows the rounded corners, and
    // padding comes after clickable so the whole 90dp box, padding included, responds to taps.
    val cardModifier = Modifier
        .height(90.dp)
        .clip(RoundedCornerShape(8.dp))
        .clickable(onClick = {
            if (item.hasAccess()) {
                onItemClick()
            } else {
                showDialog()  // Show the dialog if no access
            }
        })
        .padding(8.dp)
    Box(
        modifier = cardModifier,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A null contentDescription leaves the icon out of accessibility, so the label below
            // is what gets announced.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = AppTheme.LowEmphasisTextColor(),
                modifier = Modifier
                    .size(36.dp),
            )
            // A single line with an ellipsis keeps long labels from overflowing the fixed-height
            // card.
            Text(
                text = stringResource(titleRes),
                style = MaterialTheme.typography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppTheme.LowEmphasisTextColor(),
            )
        }
    }
}
