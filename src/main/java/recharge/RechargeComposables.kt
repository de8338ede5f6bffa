/*
 * Holds composable lambdas as properties of a singleton so a screen can pass them in as slot
 * content: two card-style text blocks, a button label, a title and a back-arrow icon. The two card
 * blocks share one styling and differ only in their string IDs. Text comes from stringResource, so
 * these lambdas must run inside composition.
 */
package recharge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.colorAtElevation
import icons.AppIcons
import app.resources.StringIds
import theme.AppTheme
import widgets.TextWidget
import widgets.TitleTextWidget

// Shared composable content used by the recharge screen.
internal object RechargeComposables {
    /**
     * Modifier order matters: background comes before padding, so the card colour also fills the
     * 10dp padding area; reversing them would leave the padding uncoloured.
     */
    val body: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .background(colorAtElevation(AppTheme.colors.cardBackground, 8.dp))
            .padding(10.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleTextWidget(stringResource(StringIds.bodyTitle))
            // A fixed 5dp gap separates the heading from the item lines, which follow each other
            // with no spacing.
            Spacer(modifier = Modifier.height(5.dp))
            TextWidget(stringResource(StringIds.bodyItem1))
            TextWidget(stringResource(StringIds.bodyItem2))
            TextWidget(stringResource(StringIds.bodyItem3))
            TextWidget(stringResource(StringIds.bodyItem4))
            TextWidget(stringResource(StringIds.bodyItem5))
            TextWidget(stringResource(StringIds.bodyItem6))
        }
    }

    /**
     * The RowScope receiver matches the shape of the content slot that Material3 buttons take, so
     * this can only be invoked where a RowScope is in scope.
     */
    val button: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.rechargeButton))
    }

    /**
     * The colour is set from the theme, so it does not follow the surrounding content colour.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.rechargeTitle),
            color = AppTheme.colors.textPrimary,
        )
    }

    /**
     * This repeats the styling of body, so a change to the card look must be made in both lambdas.
     */
    val info: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .background(colorAtElevation(AppTheme.colors.cardBackground, 8.dp))
            .padding(10.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleTextWidget(stringResource(StringIds.infoTitle))
            Spacer(modifier = Modifier.height(5.dp))
            TextWidget(stringResource(StringIds.infoItem1))
            TextWidget(stringResource(StringIds.infoItem2))
            TextWidget(stringResource(StringIds.infoItem3))
        }
    }

    /**
     * The content description is a fixed English literal, not a string resource, so it is not
     * localized with the rest of the screen.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.ArrowBack,
            contentDescription = "navigation back",
            tint = AppTheme.colors.iconTint,
        )
    }

    private val icon: @Composable () -> Unit = {
        RechargeHint(textRes = StringIds.hint)
    }

    /**
     * The name and price are literals rather than resource IDs, so they do not change with locale.
     */
    private val plan: @Composable () -> Unit = {
        PlanItem(
            description = "",
            name = "30 days",
            price = "\$180",
        )
    }
}
