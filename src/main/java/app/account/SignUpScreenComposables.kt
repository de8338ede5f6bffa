/*
 * Sign-up UI pieces are stored as composable lambdas so callers can pass them as slots, and they
 * read strings and colors when composed.
 */
package app.account

import app.resources.StringIds
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.icons.AppIcons
import ui.theme.AppTheme

// Composable content shared by the sign-up screen: top bar title, back icon and button label.
object SignUpScreenComposables {
    val headerLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.signUp),
            color = AppTheme.colors.topBarTitle,
        )
    }

    /**
     * The content description is a fixed literal, not a localized resource like the title and
     * label.
     */
    val backIconLambda: @Composable () -> Unit =
        {
            Icon(
                imageVector = AppIcons.ArrowBack,
                contentDescription = "navigation back",
                tint = AppTheme.colors.topBar,
            )
        }

    /**
     * The RowScope receiver matches the content slot of a Material button.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(StringIds.signUp))
        }
}
