/*
 * Lays out a full-width bottom bar as a column: a 10 dp gap, a row drawn on the theme surface
 * color at the theme's bar height, then another 10 dp gap.
 */
package app.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.theme.WeTheme

@Composable
fun WeBottomBar(content: @Composable RowScope.() -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(10.dp))
        // The caller's items run inside this row's RowScope, so entries such as WeBottomBarItem
        // can use weight to split the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = WeTheme.colors.surface)
                .height(WeTheme.dimens.bottomBarHeight),
            content = content,
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
