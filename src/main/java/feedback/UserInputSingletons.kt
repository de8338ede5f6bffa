/*
 * Keeps the send icons and button labels as lambdas in a singleton object, so callers get the same
 * instances each time. The two icons are the same 36 dp send arrow and differ only in tint. One
 * uses the Material colour scheme's primary colour, and the other uses the app theme's onSurface
 * colour.
 */
package feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import ui.theme.AppTheme

object UserInputSingletons {
    val materialThemeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = "", modifier = Modifier.size(size = 36.dp), tint = MaterialTheme.colorScheme.primary)
    }

    val appThemeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = "", modifier = Modifier.size(size = 36.dp), tint = AppTheme.colors.onSurface)
    }

    /**
     * Only this label adds 16 dp of horizontal padding. The two elevated-button labels show one
     * shared string with no padding, and the RowScope receiver matches a button's content slot.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.userInputButton), modifier = Modifier.padding(horizontal = 16.dp))
    }

    val elevatedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.userInputElevatedButton))
    }

    val secondElevatedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.userInputElevatedButton))
    }
}
