/*
 * Holds composable content lambdas for a back-arrow icon, a title and a centred caption as
 * properties of a singleton object. Each lambda is created once, and callers get the same instance
 * every time. All three lambdas read strings and colours from resources and theme while composing,
 * not when the object is created.
 */
package feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import tools.component.Caption
import ui.theme.AppTheme

object ConverScreenSingletons {
    val navigationIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "navigation back",
            tint = AppTheme.colors.onSurface
        )
    }

    /**
     * The AnimatedVisibilityScope receiver marks this as content for an animated show or hide. The
     * full-width Box gives Alignment.Center room to centre the caption horizontally, with 8 dp
     * above it.
     */
    val captionContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val caption = stringResource(StringIds.converCaption)
        Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Caption(text = caption, modifier = Modifier.align(alignment = Alignment.Center))
        }
    }

    val titleContent: @Composable () -> Unit = {
        Text(text = stringResource(StringIds.converTitle), color = AppTheme.colors.title)
    }
}
