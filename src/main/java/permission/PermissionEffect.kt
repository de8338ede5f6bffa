/*
 * Draws a permission prompt as a centered card over a translucent backdrop that fills the
 * available space. The card shows text built from the caller's description and one button that
 * invokes the caller's onClick. openAppSettings builds an intent for the system details screen of
 * this app's own package and starts it from the given context, so it can serve as that callback.
 * The card holds no state, and every string comes from StringIds resources formatted with
 * description.
 */
package permission

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.resources.StringIds
import theme.AppTheme

/**
 * Common UI for Permission card, only with simple description and go to settings
 */
@Composable
fun PermissionCard(
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Accessibility label for the card, formatted with the same description as the visible text.
    val cd =
        stringResource(
            StringIds.permission_card_content_description_start,
            description,
        )

    // Dimmed full-size backdrop with the card centered on it
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0x80444444)),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            modifier =
                modifier
                    .semantics { onClick(label = cd, action = null) },
            shape = RoundedCornerShape(16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.cardContainer,
                ),
            elevation = CardDefaults.cardElevation(),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
            ) {
                Text(
                    text = stringResource(StringIds.permission_card_text, description),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    FilledTonalButton(onClick = onClick) {
                        Text(text = stringResource(StringIds.button_text_go_to_settings))
                    }
                }
            }
        }
    }
}

fun openAppSettings(context: Context) {
    // Produces a package:<packageName> URI, which tells the details screen which app to show.
    val uri = Uri.fromParts("package", context.packageName, null)
    // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply { data = uri }
    context.startActivity(intent)
}
