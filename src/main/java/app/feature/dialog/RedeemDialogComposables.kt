/*
 * Holds two prebuilt composable lambdas for a redeem dialog: button content showing white text,
 * and a title in the theme's titleLarge style.
 */
package app.feature.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.resources.StringIds

object RedeemDialogComposables {
    /**
     * The RowScope receiver lets this lambda be passed where content is built inside a row, such
     * as Material3 button content.
     */
    val buttonIconLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.redeemButtonText),
            color = Color.White
        )
    }

    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(StringIds.redeemTitleText), style = MaterialTheme.typography.titleLarge)
    }
}
