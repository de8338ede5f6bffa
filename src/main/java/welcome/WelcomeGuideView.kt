/*
 * Adds an onboarding block to a lazy staggered grid where the user picks apps to follow from a
 * list of hot apps. `guiding` adds a single full-width item, and only for `HotAppsState.Shown`.
 * That item stacks a title, a subtitle, a refresh row, the app selection and a done button.
 * `HotAppSelection` lays the apps out in a three-row horizontal grid with a scrollbar, and each
 * `SingleHotButton` reports a toggle as the package name plus the new followed value. No state is
 * kept here: followed flags come from the state, and changes go out through the callbacks.
 */
package welcome

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.icons.ComposeButtons
import app.ui.icons.RotateIconButton
import com.jalbetro.droid.gp.core.ui.component.scrollbar.Scrollbar
import app.ui.scrollbar.scrollbarState
import tools.component.CustomFilledButton
import tools.component.LabeledSwitch
import tools.component.ToolsIcon
import tools.component.ToolsSurface
import app.ui.TrackScrollJank as TrackScrolling
import ui.theme.ToolsTheme

@Composable
private fun HotAppSelection(
    state: HotAppsState.Shown,
    onFollowedCheckedChanged: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The grid state is remembered across recompositions, so the scroll position survives updates
    // to `hotApps`.
    val listState = rememberLazyGridState()
    // The item count is passed in so the scrollbar can size and place its thumb for the current
    // number of apps.
    val scrollbarState = listState.scrollbarState(state.hotApps.size)
    // The tag is the same string as the grid's test tag below.
    TrackScrolling(listState, "guide:hotSelection")

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Three fixed rows are filled column by column, so the list grows sideways. For example, 7
        // apps give 3 columns, and the last column holds one button.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(3),
            // At least 240dp tall, or more when the font scale is large
            modifier = Modifier
                .heightIn(max = max(240.dp, with(LocalDensity.current) { 16.sp.toDp() }))
                .fillMaxWidth()
                .testTag("guide:hotSelection"),
            state = listState,
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val items = state.hotApps
            // Items are keyed by package name, so each package can appear only once in `hotApps`,
            // because Compose rejects duplicate keys. The key also keeps each button's identity
            // when the list changes.
            items(
                items,
                key = { it.appInfo.pkgName },
            ) { item ->
                SingleHotButton(
                    item.appInfo.label,
                    item.appInfo.pkgName,
                    icon = item.appInfo.icon,
                    followed = item.followed,
                    onFollowedCheckedChanged = onFollowedCheckedChanged
                )
            }
        }
        // Drawn after the grid inside the Box, so it sits on top of the grid, aligned to the
        // bottom-start edge and inset 12dp on each side.
        Scrollbar(
            listState,
            scrollbarState,
            Orientation.Horizontal,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .align(Alignment.BottomStart),
        )
    }
}

/**
 * The 10dp padding is applied before the 32dp size, so the icon takes a 52dp square in its row.
 * The placeholder painter is passed to `ToolsIcon` together with a model of any type, which may be
 * null.
 */
@Composable
fun HotIcon(
    icon: Any?,
    modifier: Modifier = Modifier
) {
    ToolsIcon(
        model = icon,
        contentDescription = null,
        iconSize = 48.dp,
        modifier = modifier
            .padding(10.dp)
            .size(32.dp),
        placeholder = painterResource(DrawableIds.iconPlaceholder)
    )
}

/**
 * Two controls report changes, both with `id` as the key. A tap on the surface sends the inverse
 * of `followed`, and the switch sends the value it reports itself. The card is 312dp wide, at
 * least 56dp tall, and checked when `followed` is true.
 */
@Composable
private fun SingleHotButton(
    name: String,
    id: String,
    icon: Any?,
    followed: Boolean,
    onFollowedCheckedChanged: (String, Boolean) -> Unit
) {
    ToolsSurface(
        modifier = Modifier
            .width(312.dp)
            .heightIn(min = 56.dp),
        checked = followed,
        onClick = { onFollowedCheckedChanged(id, !followed) },
        enabled = true,
        shape = RoundedCornerShape(8.dp),
        background = ToolsTheme.colors.surface,
    ) {
        // `SpaceBetween` with a weighted name lets the text take all width left between the icon
        // and the switch, so long names do not push the switch out.
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 8.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HotIcon(icon = icon)
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                color = ToolsTheme.colors.text,
                style = MaterialTheme.typography.titleSmall
            )
            // Both switch labels use the app name as their content description.
            LabeledSwitch(
                checked = followed,
                onCheckedChanged = { onFollowedCheckedChanged(id, it) },
                firstLabel = {
                    Icon(
                        ComposeButtons.checked(),
                        name
                    )
                },
                secondLabel = {
                    Icon(
                        ComposeButtons.unchecked(),
                        name
                    )
                }
            )
        }
    }
}

/**
 * `NotShown` and `Loading` return without adding an item, so the grid then shows no onboarding
 * entry at all. `itemModifier` goes only on the outer column.
 */
fun LazyStaggeredGridScope.guiding(
    guideUiState: HotAppsState,
    emptyText: String,
    onFollowedCheckedChanged: (String, Boolean) -> Unit,
    onDoneClick: () -> Unit,
    itemModifier: Modifier,
    onRefresh: () -> Unit,
) {
    when(guideUiState) {
        HotAppsState.NotShown -> {
            return
        }
        is HotAppsState.Shown -> {
            // `FullLine` spans every lane of the staggered grid. The `"onboarding"` content type
            // lets the grid reuse only compositions of the same type for this item.
            item(contentType = "onboarding", span = StaggeredGridItemSpan.FullLine) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = itemModifier,
                ) {
                    Text(
                        text = stringResource(StringIds.guideTitle),
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = stringResource(StringIds.guideSubtitle),
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(end = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // `emptyText` is drawn in fixed white, not a theme color, with the refresh
                        // label and button following it in the row.
                        Text(
                            text = emptyText,
                            color = Color.White,
                            modifier = Modifier.padding(end = 10.dp)
                        )
                        Text(
                            text = stringResource(StringIds.refreshLabel)
                        )
                        // A tap only calls `onRefresh`. Any new hot-app list has to come back
                        // through a new `guideUiState`.
                        RotateIconButton(
                            imageVector = ComposeButtons.icon(),
                            contentDescription = stringResource(StringIds.refreshDescription),
                            onClick = onRefresh,
                            tint = ToolsTheme.colors.text
                        )
                    }
                    // `guideUiState` is smart-cast to `Shown` in this branch, which is what
                    // `HotAppSelection` requires.
                    HotAppSelection(
                        guideUiState,
                        onFollowedCheckedChanged = onFollowedCheckedChanged,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The button stays disabled until `hasFollow` is true, so the guide cannot
                        // be finished with nothing followed. It fills the row less 24dp on each
                        // side, and `widthIn` asks for at least 364dp where the row allows it.
                        CustomFilledButton(
                            onClick = onDoneClick,
                            modifier = Modifier.padding(horizontal = 24.dp).widthIn(min = 364.dp).fillMaxWidth(),
                            enabled = guideUiState.hasFollow,
                        ) {
                            Text(text = stringResource(StringIds.guideDone))
                        }
                    }
                }
            }
        }
        HotAppsState.Loading -> {
            return
        }
    }
}
