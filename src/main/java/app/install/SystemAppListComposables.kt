/*
 * Holds composable lambdas for a system app list screen: title text and a back-navigation icon,
 * both coloured from AppTheme, and an empty-state label that takes a Boolean. They are values of
 * function type, so they can be passed straight into slot parameters. The private lambda calls
 * systemListScreenEntry with placeholder arguments only.
 */
package app.install

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import app.resources.R

import app.ui.icons.AppIcons

import components.Label

import java.util.SortedMap

import ui.theme.AppTheme

internal object SystemAppListComposables {
    /**
     * The text comes from the system_app_list_title string resource, so it follows the device
     * locale.
     */
    val icon: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.system_app_list_title),
            color = AppTheme.colors.textPrimary,
        )
    }

    /**
     * The content description is a fixed English string rather than a resource, so accessibility
     * services read it unlocalized.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            AppIcons.back, "navigation back", tint = AppTheme.colors
                .iconPrimary
        )
    }

    val emptyState: @Composable (Boolean) -> Unit = {
        if (it) Label("")
        else Label("")
    }

    // Renders the screen with empty data and no-op callbacks.
    private val topBarLambda: @Composable () -> Unit = {
        val searchText = TextFieldValue("")
        val packages: SortedMap<String, SystemApplication?> = sortedMapOf()
        val onTextChanged = remember { { _: TextFieldValue -> } }
        val onCheckedChange = remember { { _: Boolean -> } }
        val onEmpty = remember { {} }
        val onAppSelected = remember { { _: Int, _: String, _: String? -> } }
        val onClick = remember { {} }
        val onRefresh = remember { {} }
        systemListScreenEntry(
            packages,
            false,
            false,
            searchText,
            onTextChanged,
            false,
            onCheckedChange,
            onEmpty,
            -1,
            false,
            false,
            onAppSelected,
            onClick,
            onRefresh,
        )
    }
}
