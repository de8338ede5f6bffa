/*
 * Builds a redemption-code dialog in two layers. The stateful entry point reads a login-success
 * flag from LoginViewModel and passes typed text and the Go click to it. The stateless layer is an
 * AlertDialog with a title, a scrollable input panel and a link. Text flows from the field through
 * onTextChange to setInputText, and Go calls submitLogin. When the flag turns true, the dialog
 * dismisses itself and then clears the flag.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.StringIds
import app.ui.search.WebLinkText as LinkText
import ui.theme.AppTheme

/**
 * Main RedeemDialog composable with state collection.
 * Collects loginSuccessState and manages ViewModel interactions.
 */
@Composable
public fun RedeemDialog(
    onDismiss: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // collectAsState recomposes on each emission, and the current value keys the effect below.
    val loginSuccess by viewModel.loginSuccessState.collectAsState()

    // Close the dialog and reset the state once login succeeds
    LaunchedEffect(loginSuccess) {
        // The effect restarts only when loginSuccess changes, so a false value does nothing here.
        // Resetting the flag puts the key back to false, so a later success changes the key again
        // and reruns this block.
        if (loginSuccess) {
            onDismiss()
            viewModel.resetLoginSuccess()
        }
    }

    // Keying remember on viewModel keeps the same lambda instances across recompositions, so the
    // stateless dialog receives stable parameters. A different ViewModel instance produces new
    // lambdas.
    val onTextChange = remember(viewModel) {
        { it: String -> viewModel.setInputText(it) }
    }
    val onClickGo = remember(viewModel) {
        { viewModel.submitLogin() }
    }

    // The named arguments onTextChange and onClickGo only match the three-parameter overload, so
    // this call renders the stateless content rather than recursing.
    RedeemDialog(
        onDismiss = onDismiss,
        onTextChange = onTextChange,
        onClickGo = onClickGo
    )
}

/**
 * Stateless RedeemDialog content.
 */
@Composable
public fun RedeemDialog(
    onDismiss: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickGo: () -> Unit
) {
    // The screen size in dp is read here so the dialog bounds follow the current configuration,
    // including after rotation.
    val config = LocalConfiguration.current

    // Because usePlatformDefaultWidth is false, the screen sets the size caps instead. For
    // example, a 411 by 891 dp screen allows at most 331 dp wide and 831 dp tall. Back presses and
    // outside taps call onDismiss.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                onClick = onClickGo,
                shape = RoundedCornerShape(8.dp)
            ) {
                Text("Go")
            }
        },
        modifier = Modifier
            .widthIn(max = config.screenWidthDp.dp - 80.dp)
            .heightIn(max = config.screenHeightDp.dp - 60.dp),
        title = {
            Text("Redeem")
        },
        text = {
            Column {
                HorizontalDivider()
                // Only the input panel scrolls, while the divider and link stay in place.
                // SettingsPanel extends ColumnScope, so it has to be called inside a Column like
                // this one.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    SettingsPanel(onTextChange)
                }
                LinkText("WebLink")
            }
        },
        containerColor = AppTheme.colors.surface,
        titleContentColor = AppTheme.colors.onSurface,
        textContentColor = AppTheme.colors.onSurface,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Section title shown above a block of the redemption dialog.
 */
@Composable
public fun RedeemDialogSectionTitle(title: String) {
    // The top and bottom padding provide the vertical spacing between dialog sections.
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Settings panel displayed in the redemption dialog.
 * Shows the input field where users paste redemption codes.
 */
@Composable
private fun ColumnScope.SettingsPanel(textChanged: (String) -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    // The panel keeps its own copy of the text and is not fed from the ViewModel, so it starts
    // empty each time it enters composition.
    var text by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }

    RedeemDialogSectionTitle(stringResource(StringIds.redeem_code_title))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
            .padding(10.dp)
    ) {
        // onValueChange reports the new value to the callback first, then updates local state. The
        // field displays only that local value.
        BasicTextField(
            value = text,
            onValueChange = {
                textChanged(it)
                text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surface.copy(alpha = 0.8f))
                .padding(horizontal = 5.dp, vertical = 8.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    isFocused = state.hasFocus
                },
            textStyle = TextStyle.Default.copy(
                color = AppTheme.colors.onSurface,
                fontSize = 16.sp
            )
        )
    }
}
