/*
 * Builds a settings screen where the user picks an icon alias, a splash style and a password style
 * from three grids. The screen collects three state flows from IconSetViewModel and passes each
 * current value down to a grid as its selected tag. A tap on a tile reports that tile's tag or
 * alias through a callback into a view-model setter. When the updated value comes back through the
 * flow, the screen recomposes and the matching tile gets the primary-coloured border. The refresh
 * action writes fixed default values through the same setters, so it travels the same path.
 */
package app.iconset

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalbetro.apptool.gp.R
import theme.AppTheme

/**
 * Screen entry point; the grids hold no selection state of their own and only echo whatever the
 * three flows currently hold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconSetScreen(
    navigateToGraph: (IconSetScreenRoute.Route) -> Unit,
    modifier: Modifier = Modifier,
    iconSetScreenViewModel: IconSetViewModel
) {
    val context = LocalContext.current
    // collectAsState re-reads these flows on every emission, and their values can be null, which
    // is why every use below falls back to an empty string.
    val splashTag by iconSetScreenViewModel.initSplashFlow.collectAsState()
    val pwdTag by iconSetScreenViewModel.pwdFlow.collectAsState()
    val iconAlias by iconSetScreenViewModel.aliasFlow.collectAsState()
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Back and refresh are the only controls outside the grids; back hands BackRoute to the
        // caller instead of navigating here.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    "E",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    softWrap = true
                )
            },
            modifier = modifier.testTag("topBar:memory"),
            navigationIcon = {
                IconButton(onClick = {
                    navigateToGraph(IconSetScreenRoute.Route.BackRoute)
                }) {
                    // The back icon uses the dark drawable whatever theme is active.
                    Icon(
                        painter = painterResource(R.drawable.backicon_dark),
                        contentDescription = "BackIcon"
                    )
                }
            },
            actions = {
                // Restore the default alias, password and splash selections
                IconButton(onClick = {
                    iconSetScreenViewModel.selectTargetAlias("DefaultAliasActivity")
                    iconSetScreenViewModel.setPwdTag("")
                    iconSetScreenViewModel.setSplashTag("Default")
                }) {
                    // The three setters run in sequence within one click, and each one changes a
                    // different flow, so a single recomposition can show all three resets.
                    Icon(
                        painter = painterResource(R.drawable.refresh_dark),
                        contentDescription = "RefreshIcon"
                    )
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
        )
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.icon_title),
                color = AppTheme.colors.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            // The null fallback keeps the comparison in iconSetGrid on plain strings; a tap
            // forwards the chosen alias to selectTargetAlias unchanged.
            IconSetView(
                iconAlias
                    ?: ""
            ) { targetAlias ->
                iconSetScreenViewModel.selectTargetAlias(targetAlias)
            }
            Text(
                text = stringResource(R.string.splash_title),
                color = AppTheme.colors.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            // Same round trip as the icon grid: the tapped tag goes to setSplashTag, and the
            // border follows only after splashTag emits it.
            SplashSetView(
                splashTag ?: "",
            ) {
                iconSetScreenViewModel.setSplashTag(it)
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.pwd_title),
                color = AppTheme.colors.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            // The password grid receives the current tag and reports taps to setPwdTag.
            PwdSetView(pwdTag ?: "") {
                iconSetScreenViewModel.setPwdTag(it)
            }
        }
    }
}

/**
 * With GridCells.Adaptive(90.dp) and 8dp spacing, the column count is (width + 8) / (90 + 8),
 * rounded down. A 328dp width gives 336 / 98 ≈ 3.4, so 3 columns.
 */
@Composable
fun IconSetView(
    initIconTag: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // The scroll state is remembered per call site, so each of the three grids scrolls
    // independently.
    val gridState = rememberLazyGridState()
    Box {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(90.dp),
            modifier = Modifier.testTag("module:funcSelection"),
            state = gridState,
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = { iconSetGrid(initIconTag, onClick) }
        )
    }
}

/**
 * Shows only the PasswordError entries whose visible flag is true, keyed by alias. Lazy grids
 * reject duplicate keys, so visible entries must have distinct aliases.
 */
private fun LazyGridScope.iconSetGrid(
    label: String,
    action: (String) -> Unit,
) = items(PasswordError.entries.filter {
    it.visible
}, {
    it.alias
}){ selectedIcon ->
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(90.dp)
            .clickable {
                // The click reports the alias rather than the entry. The border below depends only
                // on label, so a tile shows as selected only after the caller feeds this alias
                // back.
                action(selectedIcon.alias)
            }
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = if (label == selectedIcon.alias)
                        AppTheme.colors.primary
                    else Color.Transparent
                ),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The unselected border is transparent but still 1dp wide, so selecting a tile changes
        // only its colour and never shifts the layout.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so the title text below is what labels the
            // tile.
            Icon(
                imageVector = selectedIcon.icon,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = AppTheme.colors.textPrimary
            )
            // A single ellipsized line keeps long titles inside the fixed 90dp tile.
            Text(
                text = stringResource(selectedIcon.titleRes),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Uses the same adaptive grid as IconSetView but with 5dp vertical content padding. The tiles are
 * images whose width the cell limits.
 */
@Composable
fun PwdSetView(
    initPwdTag: String,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit
) {
    val gridState = rememberLazyGridState()
    Box {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(90.dp),
            modifier = Modifier.testTag("module:funcSelection"),
            state = gridState,
            contentPadding = PaddingValues(vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = { pwdGrid(initPwdTag, onItemClick) }
        )
    }
}

/**
 * Lists every PwdSetItem entry without filtering, keyed by tag. Tags must therefore be unique, and
 * the same tag is both the key and the value reported on a tap.
 */
private fun LazyGridScope.pwdGrid(
    label: String,
    action: (String) -> Unit,
) = items(
    items = PwdSetItem.entries,
    key = { it.tag }
) { item ->
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size(200.dp) is clamped to the cell's constraints. In a 328dp grid with 3 columns, each
        // cell is (328 − 16) / 3 = 104dp, so the image is drawn at 104dp rather than 200. clip
        // comes before border and clickable, so the crop, the outline and the touch ripple all
        // follow the rounded corners.
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(4.dp))
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = if (item.tag == label)
                            AppTheme.colors.primary
                        else Color.Transparent
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable {
                    // Reports the tag. The border colour above is recomputed from label only when
                    // the caller recomposes with the new value.
                    action(item.tag)
                },
            contentScale = ContentScale.Crop
        )
        // Fixed gap between the image and its title.
        Spacer(modifier = Modifier.height(10.dp))
        // The title shares the single-line ellipsis rule used by the icon tiles.
        Text(
            text = stringResource(item.titleRes),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Same grid setup as PwdSetView, but its items show an image only, with no title.
 */
@Composable
fun SplashSetView(
    initSplashTag: String,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit
) {
    val gridState = rememberLazyGridState()
    Box {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(90.dp),
            modifier = Modifier.testTag("module:funcSelection"),
            state = gridState,
            contentPadding = PaddingValues(vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = { splashGrid(initSplashTag, onItemClick) }
        )
    }
}

/**
 * Lists every SplashSetItem entry keyed by tag, so tags must be unique. The tile is selected when
 * its tag equals splashTag.
 */
private fun LazyGridScope.splashGrid(
    splashTag: String,
    onItemClick: (String) -> Unit
) = items(
    items = SplashSetItem.entries,
    key = { it.tag }
) { item ->
    Box {
        // Same clip, border and click order as the password images, so the 200dp request is
        // clamped to the cell width in the same way.
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(4.dp))
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = if (item.tag == splashTag)
                            AppTheme.colors.primary
                        else Color.Transparent
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable {
                    // Passes the tag up. SplashSetView does not change it, so it reaches
                    // setSplashTag as is.
                    onItemClick(item.tag)
                },
            contentScale = ContentScale.Crop
        )
    }
}
