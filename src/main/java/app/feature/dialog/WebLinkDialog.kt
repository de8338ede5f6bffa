/*
 * Lets the user type a web link and press Go to look up apps for it. The Hilt-backed WebLinkDialog
 * passes each text edit to the view model. On Go it asks the view model to check the link, then
 * shows a toast when the returned app list is empty and otherwise hands the list to the caller.
 * The stateless overload only lays out the dialog: a title, a scrollable panel holding a
 * multi-line text field, and a Go button. The field keeps its own text but pushes every change
 * upward, so the view model already holds the input when Go is pressed.
 */
package app.feature.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalbetro.apptool.gp.R
import app.ui.search.WebLinkText as ScreenTag
import theme.AppTheme
import app.util.ToastUtil
import app.info.SystemAppInfo

/**
 * Hilt supplies the view model by default, so callers pass only the two callbacks.
 */
@Composable
fun WebLinkDialog(
    onDismiss: () -> Unit,
    onShowBottomAppList: (List<SystemAppInfo>) -> Unit,
    viewModel: WebLinkViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The message is resolved here during composition because stringResource is composable and
    // cannot be called inside the Go callback, where the toast is actually shown.
    val noAppMessage = stringResource(R.string.web_link_no_app)
    WebLinkDialog(
        onDismiss = onDismiss,
        onTextChange = { viewModel.setInputText(it) },
        onClickGo = {
            viewModel.goAndCheckLink(context) { appInfos ->
                // Without any matching app only a message is shown
                if (appInfos.isEmpty()) {
                    ToastUtil.show(context, noAppMessage)
                } else {
                    onShowBottomAppList(appInfos)
                }
            }
        }
    )
}

/** The name app/profile/ui/ModuleScreenKt calls. */
@Composable
fun webLinkDialogWithViewModel(onDismiss: () -> Unit, onConfirm: (List<SystemAppInfo>) -> Unit) =
    WebLinkDialog(onDismiss = onDismiss, onShowBottomAppList = onConfirm)

/**
 * Stateless overload: its only state is what SettingsPanel remembers, so it can be driven by plain
 * lambdas.
 */
@Composable
fun WebLinkDialog(
    onDismiss: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickGo: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val containerColor = AppTheme.colors.containerColor
    val surfaceColor = AppTheme.colors.contentColor
    val contentColor = AppTheme.colors.contentColor
    // Turning off the platform default width lets the widthIn cap below take effect. For example,
    // a 400dp by 800dp screen gives a dialog at most 320dp wide and 740dp tall.
    val properties = DialogProperties(usePlatformDefaultWidth = false)
    val modifier = Modifier
        .widthIn(max = configuration.screenWidthDp.dp - 80.dp)
        .heightIn(max = configuration.screenHeightDp.dp - 60.dp)
    // Tapping outside or pressing back calls onDismiss, while pressing Go does not call it here.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                onClick = onClickGo,
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(text = "Go")
            }
        },
        modifier = modifier,
        title = {
            Text(text = "WebLink")
        },
        text = {
            HorizontalDivider()
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // SettingsPanel is a ColumnScope extension, so it can only be called inside a
                // Column such as this scrolling one.
                SettingsPanel(onTextChange)
            }
            ScreenTag("WebLink")
        },
        containerColor = containerColor,
        titleContentColor = contentColor,
        textContentColor = surfaceColor,
        properties = properties
    )
}

@Composable
private fun ColumnScope.SettingsPanel(
    onTextChange: (String) -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }
    // Local text makes typed characters appear at once. It starts empty each time the dialog
    // enters composition, whatever the view model holds.
    var text by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    WebLinkDialogSectionTitle(stringResource(R.string.web_link_settings_title))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(10.dp)
    ) {
        // Each edit is sent upward before local state updates, so the two copies change together.
        // With maxLines at Int.MAX_VALUE and a 100dp minimum height, the field grows with the
        // content.
        BasicTextField(
            value = text,
            onValueChange = {
                onTextChange(it)
                text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.containerColor.copy(alpha = 0.8f))
                .padding(horizontal = 5.dp, vertical = 8.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { state -> isFocused = state.isFocused },
            textStyle = TextStyle.Default.copy(
                fontSize = 16.sp,
                color = AppTheme.colors.contentColor
            ),
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
fun WebLinkDialogSectionTitle(title: String) {
    val style = MaterialTheme.typography.titleMedium
    // The 16dp top and 8dp bottom padding set the title apart from the divider above and the input
    // box below.
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        style = style
    )
}
