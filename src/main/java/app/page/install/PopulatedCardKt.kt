/*
 * Draws one space's apps as Compose cards in two forms: a full card with a header row and a
 * horizontally scrolling app strip, and a compact 72dp tile with a fixed three-column grid of
 * small icons. Both forms take a PopulatedAppInfo and title it with the space's alias, or else a
 * numbered default string. Both drop an app only when the app and its space are both marked
 * hidden. When the space lock is active, a lock icon takes the place of the apps. Every user
 * action goes back to the caller through the lambda parameters, keyed by space or by index and
 * package.
 */
package app.page.install

import app.deviceinfo.PopulatedAppInfo
import app.info.VirtualAppInfo
import app.info.getDisplayIcon as getIconModel
import app.info.getDisplayLabel as getLauncherLabel
import com.jalbetro.apptool.gp.R
import account.SpaceInfo
import app.theme.AppTheme
import app.ui.icons.AppIcons
import app.ui.TrackScrollJank as TrackLazyListState
import app.ui.style.LocalSurfaceStyle
import app.ui.surface.AppSurface
import app.ui.surface.surfaceColorAtElevation
import app.virtualapp.VirtualAppImage
import app.virtualapp.VirtualAppInfoItem
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

/**
 * Full-width card for one space: a header with the name and one action button, then the app strip
 * when any app survives the hide filter. isExpanded picks which action the header offers.
 */
@Composable
fun PopulatedCard(
    isExpanded: Boolean,
    populatedAppInfo: PopulatedAppInfo,
    onLaunchVirtualApp: (Int, String) -> Unit,
    showExpandSpace: (SpaceInfo) -> Unit,
    onDeleteSpace: (SpaceInfo) -> Unit,
    onMoveToTopSpace: () -> Unit,
    onItemLongClick: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppSurface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    ) {
        Column {
            // The header is at least 56dp tall and sits on the surface variant colour raised to
            // 8dp elevation, which sets it apart from the app strip below.
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .background(surfaceColorAtElevation(AppTheme.colors.surfaceVariant, 8.dp))
                    .padding(start = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // space is zero-based, so space 0 shows as the default name formatted with 1. A
                // non-empty alias always wins.
                val spaceName = populatedAppInfo.spaceInfo.aliasTitle.ifEmpty {
                    stringResource(
                        R.string.space_default_name,
                        populatedAppInfo.spaceInfo.space + 1,
                    )
                }
                // weight(1f) gives the name all width left over after the button, so a long name
                // ellipsizes instead of pushing the button off the row.
                Text(
                    text = spaceName,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.Start),
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // An expanded card offers deletion of the whole space. A collapsed one offers only
                // a request to expand, through showExpandSpace.
                if (isExpanded) {
                    IconButton(
                        onClick = { onDeleteSpace(populatedAppInfo.spaceInfo) },
                        modifier = Modifier.align(Alignment.CenterVertically),
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                } else {
                    IconButton(
                        onClick = { showExpandSpace(populatedAppInfo.spaceInfo) },
                        modifier = Modifier.align(Alignment.CenterVertically),
                    ) {
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
            // An app is dropped only when both its own hide flag and the space's are set. A hidden
            // app in a visible space is kept and later drawn at half alpha.
            val appInfos = populatedAppInfo.appInfos.filter { !(it.hide && populatedAppInfo.spaceInfo.hide) }
            // With nothing left after filtering, the strip is skipped entirely, so a locked space
            // with no visible apps shows no lock item either.
            if (appInfos.isNotEmpty()) {
                VirtualApps(
                    spaceInfo = populatedAppInfo.spaceInfo,
                    appInfos = appInfos,
                    onLaunchVirtualApp = onLaunchVirtualApp,
                    showExpandSpace = showExpandSpace,
                    onItemLongClick = onItemLongClick,
                )
            }
        }
    }
}

/**
 * Compact 72dp tile for a space picker: a square preview with a one-line name below it. isSelected
 * drives the border colour and whether a click does anything.
 */
@Composable
fun PopulatedCardFold(
    modifier: Modifier,
    isSelected: Boolean,
    populatedAppInfo: PopulatedAppInfo,
    showExpandSpace: (SpaceInfo) -> Unit,
) {
    // Uses a separate default-name string from the full card, with the same one-based space
    // number.
    val spaceName = populatedAppInfo.spaceInfo.aliasTitle.ifEmpty {
        stringResource(
            R.string.space_fold_default_name,
            populatedAppInfo.spaceInfo.space + 1,
        )
    }
    Box(
        modifier.width(72.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Modifier order matters here: the border and clip share the 4dp corner shape, clip
            // comes before background so the fill follows the corners, and padding comes last so
            // the 4dp inset lies inside the clickable area.
            Box(
                Modifier
                    .shadow(4.dp)
                    .size(72.dp)
                    .border(
                        BorderStroke(
                            1.dp,
                            if (isSelected) AppTheme.colors.primary else AppTheme.colors.outline,
                        ),
                        RoundedCornerShape(4.dp),
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .background(surfaceColorAtElevation(LocalSurfaceStyle.current.color, 4.dp))
                    .clickable {
                        // Clicking the tile that is already selected is a no-op, so
                        // showExpandSpace fires only on a change of selection.
                        if (!isSelected) {
                            showExpandSpace(populatedAppInfo.spaceInfo)
                        }
                    }
                    .padding(4.dp)
            ) {
                // A locked space shows only a 42dp lock icon, so none of its app icons appear in
                // the preview.
                if (populatedAppInfo.spaceInfo.isLockActive()) {
                    Box(
                        Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            AppIcons.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(42.dp),
                            tint = AppTheme.colors.onSurface,
                        )
                    }
                } else {
                    // Gets the unfiltered list; the hide filter is applied inside VirtualAppsFold.
                    VirtualAppsFold(populatedAppInfo.appInfos, populatedAppInfo.spaceInfo)
                }
            }
            Spacer(Modifier.height(2.dp))
            // Tall enough for one line of 16.sp text at the current font scale
            Box(
                Modifier
                    .height(max(16.dp, with(LocalDensity.current) { 16.sp.toDp() }))
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // labelSmall keeps the name within the 72dp width. Longer names are cut to one
                // line with an ellipsis.
                Text(
                    text = spaceName,
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Horizontal strip of 72dp-wide app items for the full card. It shows either the apps or a single
 * lock item, depending on the space's lock state.
 */
@Composable
private fun VirtualApps(
    spaceInfo: SpaceInfo,
    appInfos: List<VirtualAppInfo>,
    onLaunchVirtualApp: (Int, String) -> Unit,
    showExpandSpace: (SpaceInfo) -> Unit,
    onItemLongClick: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackLazyListState(rememberLazyListState(), "home-card:virtualApps")
    Box(
        modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    ) {
        // 12dp side padding keeps the first and last items off the card edge, with 4dp between
        // items.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            //In the locked state, the space displays an item
            if (spaceInfo.isLockActive()) {
                item {
                    // The lock item borrows the app item layout with a made-up package string,
                    // such as 2-locked for space 2. Its click asks to expand the space instead of
                    // launching anything, and its long click does nothing.
                    VirtualAppInfoItem(
                        index = spaceInfo.space,
                        pkg = "${spaceInfo.space}-locked",
                        icon = rememberVectorPainter(AppIcons.Lock),
                        iconSize = 48.dp,
                        label = stringResource(R.string.space_locked),
                        showDivider = false,
                        onItemClick = { _, _ -> showExpandSpace(spaceInfo) },
                        onItemLongClick = { _, _ -> },
                        modifier = Modifier.width(72.dp),
                    )
                }
            } else {
                // Items are keyed by packageName, so package names must be unique within one
                // space, because Compose rejects duplicate keys in a lazy list.
                items(appInfos, key = { it.packageName }) { appInfo ->
                    VirtualAppInfoItem(
                        index = appInfo.space,
                        pkg = appInfo.packageName,
                        icon = appInfo.getIconModel(),
                        iconSize = 48.dp,
                        label = appInfo.getLauncherLabel(),
                        showDivider = !appInfo.launched,
                        onItemClick = onLaunchVirtualApp,
                        onItemLongClick = onItemLongClick,
                        modifier = Modifier
                            .width(72.dp)
                            .alpha(if (appInfo.hide) 0.5f else 1.0f),
                    )
                }
            }
        }
    }
}

/**
 * Miniature icon grid that fills the fold tile's preview area.
 */
@Composable
private fun VirtualAppsFold(
    appInfos: List<VirtualAppInfo>,
    spaceInfo: SpaceInfo,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        // Scrolling is off, so only the icons that fit in the padded 64dp square are seen. With
        // 18dp icons and 2dp gaps, about three rows of three fit, and any later apps stay out of
        // view.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            userScrollEnabled = false,
        ) {
            // Same hide rule as the full card, applied here because the fold tile passes the raw
            // list.
            val visibleAppInfos = appInfos.filter { !(it.hide && spaceInfo.hide) }
            items(visibleAppInfos, key = { it.packageName }) { appInfo ->
                Box(
                    Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Each app becomes an 18dp circular icon with 1dp elevation, dimmed to half
                    // alpha when the app itself is hidden.
                    VirtualAppImage(
                        appInfo.getIconModel(),
                        CircleShape,
                        null,
                        18.dp,
                        modifier = Modifier
                            .size(18.dp)
                            .alpha(if (appInfo.hide) 0.5f else 1.0f),
                        elevation = 1.dp,
                    )
                }
            }
        }
    }
}
