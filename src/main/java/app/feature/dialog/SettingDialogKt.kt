/*
 * Shows a theme-settings alert dialog whose body is a scrolling group of three radio rows (light,
 * follow system, dark) followed by a web link. The overload taking only onDismiss collects the
 * current theme from ThemeColorType.themeTypeFlow and passes it, with ThemeViewModel.applyTheme as
 * the change callback, to the stateless overload that builds the dialog. Rows hold no state of
 * their own: a click only calls the callback, and the radio mark moves when the flow emits the new
 * type. Back, outside tap and the OK button all call onDismiss.
 */
package app.feature.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import app.theme.ThemeColorType
import app.ui.search.WebLinkText
import ui.theme.AppTheme

@Composable
fun SettingDialog(
    onDismiss: () -> Unit,
    selectedType: ThemeColorType,
    onChangeDarkThemeConfig: (ThemeColorType) -> Unit
) {
    // Screen size in dp caps the dialog, so a 360dp-wide, 640dp-tall screen gives at most 280dp
    // wide and 580dp tall.
    val configuration = LocalConfiguration.current
        // The width cap only takes effect because usePlatformDefaultWidth is false; otherwise the
        // platform default dialog width is used.
        AlertDialog(
            onDismissRequest = {
                onDismiss()
            },
            confirmButton = {
                TextButton(
                    onClick = onDismiss,
                    shape = RoundedCornerShape(8.dp),
                ) {
                    Text(text = "OK")
                }
            },
            modifier = Modifier
                .widthIn(max = configuration.screenWidthDp.dp - 80.dp)
                .heightIn(max = configuration.screenHeightDp.dp - 60.dp),
            title = {
                Text(text = "Settings")
            },
            text = {
                HorizontalDivider()
                Column(
                    modifier = Modifier.verticalScroll(
                        rememberScrollState()
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SettingPanel is a ColumnScope extension, so it must be called inside a
                    // Column; the vertical scroll keeps every row reachable when the height cap
                    // clips the dialog.
                    SettingPanel(
                        selectedType = selectedType,
                        onChangeDarkThemeConfig = onChangeDarkThemeConfig
                    )
                }
                WebLinkText("WebLink")
            },
            containerColor = AppTheme.colors.dialogContainer,
            titleContentColor = AppTheme.colors.dialogContent,
            textContentColor = AppTheme.colors.dialogContent,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
}


@Composable
fun SettingDialog(
    onDismiss: () -> Unit,
    viewModel: ThemeViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // dialog with the new selection.
    val themeType =
        ThemeColorType.themeTypeFlow.collectAsStateWithLifecycle().value

    // Passing the method reference viewModel::applyTheme means a row click goes straight to the
    // view model, with no local state in between.
    SettingDialog(
        onDismiss = onDismiss,
        selectedType = themeType,
        onChangeDarkThemeConfig = viewModel::applyTheme
    )
}

/** The name app/profile/ui/ModuleScreenKt calls. */
@Composable
fun SettingDialogWithViewModel(onDismiss: () -> Unit) = SettingDialog(onDismiss)


// One radio row per theme type.
@Composable
private fun ColumnScope.SettingPanel(
    selectedType: ThemeColorType,
    onChangeDarkThemeConfig: (ThemeColorType) -> Unit
) {
    // selectableGroup lets accessibility services treat the three rows as one single-choice set.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A row is marked only when selectedType equals its own type, so the mark follows the
        // value from the flow.
        SettingsDialogThemeChooserRow(
            text = stringResource(StringIds.themeLight),
            selected = selectedType == ThemeColorType.Light,
            onClick = { onChangeDarkThemeConfig(ThemeColorType.Light) }
        )
        SettingsDialogThemeChooserRow(
            text = stringResource(StringIds.themeFlowSystem),
            selected = selectedType == ThemeColorType.FlowSystem,
            onClick = { onChangeDarkThemeConfig(ThemeColorType.FlowSystem) }
        )
        SettingsDialogThemeChooserRow(
            text = stringResource(id = StringIds.themeDark),
            selected = selectedType == ThemeColorType.Dark,
            onClick = { onChangeDarkThemeConfig(ThemeColorType.Dark) }
        )
    }
}


@Composable
fun SettingsDialogThemeChooserRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole row is the click target, with radio-button semantics; padding comes after
    // selectable, so the 12dp padding lies inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick keeps the radio button from being a separate click target, leaving clicks
        // and semantics to the row.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(8.dp))
        Text(text = text)
    }
}
