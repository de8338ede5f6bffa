/*
 * Lays out a full-screen page with the theme background colour: a top section, a middle section
 * that takes all leftover height and a bottom section, stacked in one column. The top and bottom
 * slots default to empty lambdas, so callers can pass only the main content.
 */
package ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A full-screen Scaffold replacement that arranges three composables
 * vertically: [contentB] at the top, [content] in the middle (filling remaining space),
 * and [contentA] at the bottom.
 *
 * The top and bottom sections default to empty content, allowing the scaffold
 * to be used with only the needed sections.
 *
 * @param contentB Composable for the top section. Defaults to empty.
 * @param contentA Composable for the bottom section. Defaults to empty.
 * @param content  Composable for the main content area.
 */
@Composable
fun WeScaffold(
    contentB: @Composable ColumnScope.() -> Unit = {},
    contentA: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
        ) {
            contentB()
            // weight(1f) gives this column the height left after contentB and contentA are
            // measured, which pushes contentA to the bottom edge. For example, on an 800-high
            // screen with a 100-high top and a 60-high bottom, the middle gets 640.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                content()
            }
            // Because contentA is placed after the weighted column, it keeps its own measured
            // height rather than growing.
            contentA()
        }
    }
}
