/*
 * Shows a PIN pad driven by the string list in LockUiState.Shown.data, and turns a finished entry
 * into lock changes on LockViewModel plus a navigation action. LockScreen collects the view model
 * state and, while it is Shown, passes it through LockScaffold to LockScreenInner. LockScreenInner
 * holds the entry state and calls onSubmit with the typed PIN and that same list, which LockScreen
 * then reads by index. Index 0 picks the mode, 1 is the title, 2 is parsed with toInt, 3 is an
 * optional name, 4 is the stored PIN, and 5 picks the follow-up destination.
 */
package app.lock

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.VisibilityEffect
import icons.AppIcons
import app.resources.StringIds
import app.lock.LockScreenRoute as AppGraph
import theme.AppTheme

@Composable
fun LockScreen(
    navigateToGraph: (AppGraph.LockScreenAction) -> Unit,
    viewModel: LockViewModel,
) {
    // Collection follows the lifecycle, so each new state emitted while the screen is active
    // triggers a recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The lambda is re-evaluated with the current state, so it reports true only while the state
    // is Shown.
    VisibilityEffect { uiState is LockUiState.Shown }
    when (uiState) {
        // Hidden composes nothing, so no PIN pad is drawn.
        LockUiState.Hidden -> Unit

        is LockUiState.Shown -> {
            // The explicit cast is needed because uiState is a delegated property, which Kotlin
            // cannot smart cast after the is check.
            val err = uiState as LockUiState.Shown
            LockScaffold(
                err = err,
                emitDone = { navigateToGraph(AppGraph.LockScreenAction.Back) },
                onSubmit = { newPwd, args ->
                    val isPwdEdited = args[3].isNotEmpty()
                    when (args[0].toInt()) {
                        // Mode 1: a non-empty args[3] names an app of space args[2], which gets
                        // the new PIN; otherwise the space args[2] gets it.
                        1 -> {
                            // isPwdEdited is true exactly when args[3] is non-empty, so a name in
                            // args[3] selects the app-level call.
                            if (isPwdEdited) {
                                // args[2].toInt() throws NumberFormatException if args[2] is not a
                                // plain integer, and the same holds at every toInt() here.
                                viewModel.enableAppLock(
                                    args[2].toInt(),
                                    args[3],
                                    newPwd
                                )
                            } else {
                                viewModel.enableSpaceLock(args[2].toInt(), newPwd)
                            }
                            // Navigation happens only after the view model call has been made, in
                            // both branches.
                            navigateToGraph(AppGraph.LockScreenAction.Back)
                        }

                        // Mode 2: the PIN of the app args[3] is removed, or with no app named,
                        // the PIN of the space args[2].
                        2 -> {
                            if (isPwdEdited) {
                                viewModel.disableAppLock(args[2].toInt(), args[3])
                            } else viewModel.disableSpaceLock(args[2].toInt())

                            navigateToGraph(AppGraph.LockScreenAction.Back)
                        }

                        // Mode 3 changes no lock and only navigates. A mode other than 1, 2 or 3
                        // matches no branch, so the submit does nothing and the screen stays open.
                        3 -> {
                            // args[5] selects where to go once the PIN has been accepted
                            when (args[5].ifEmpty { "0" }.toInt()) {
                                // Example: args[5] = "" becomes "0" and falls to else, giving
                                // Back, while "1" opens SpaceDetail for args[2].
                                1 ->
                                    navigateToGraph(AppGraph.LockScreenAction.SpaceDetail(args[2].toInt()))

                                // Both this case and case 3 pass the number from args[2] together
                                // with the name from args[3].
                                2 ->
                                    navigateToGraph(
                                        AppGraph.LockScreenAction.AppDetail(
                                            args[2].toInt(),
                                            args[3]
                                        )
                                    )

                                3 ->
                                    navigateToGraph(
                                        AppGraph.LockScreenAction.LaunchVirtualApp(
                                            args[2].toInt(),
                                            args[3]
                                        )
                                    )

                                4 ->
                                    navigateToGraph(AppGraph.LockScreenAction.SpaceStorageDetail(args[2].toInt()))

                                else -> navigateToGraph(AppGraph.LockScreenAction.Back)
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * All entry state is remembered without keys, so a new err with a different title or mode keeps
 * the current prompt, pin and step.
 */
@Composable
private fun LockScreenInner(
    err: LockUiState.Shown,
    onSubmit: (String, List<String>) -> Unit,
) {
    // The title is also the prompt shown during the first step, and the back button restores it.
    val title = err.data[1]
    val confirmPrompt = stringResource(StringIds.pinConfirmPrompt)
    // firstPin holds the first entry while the user types it again.
    var firstPin by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var prompt by remember { mutableStateOf(title) }
    var isError by remember { mutableStateOf(false) }
    // step is 0 while the first PIN is typed and 1 while it is being confirmed.
    var step by remember { mutableStateOf(0) }
    // The mode in data[0] chooses between the two-step pad with buttons and the single-entry pad
    // that checks each keystroke.
    if (needsConfirmation(err.data[0].toInt())) {
        // Two-step entry: type the new PIN, then type it again to confirm
        PinPad(
            isError,
            true,
            actions = {
                if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the buttons are stacked in a column.
                    Column(horizontalAlignment = Alignment.End) {
                        // Weighted spacers above and below centre the buttons vertically.
                        Spacer(Modifier.weight(1f))
                        // Back discards both entries and returns to step 0, and it is enabled only
                        // during confirmation.
                        FilledTonalButton(
                            onClick = {
                                step = 0
                                prompt = title
                                pin = ""
                                firstPin = ""
                            },
                            enabled = step == 1,
                            colors = ButtonDefaults.filledTonalButtonColors(
                                disabledContainerColor = Color.Gray.copy(alpha = 0.2f),
                                disabledContentColor = Color.White.copy(alpha = 0.5f),
                            ),
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        Spacer(Modifier.height(20.dp))
                        // Next/Done is enabled only once exactly four digits have been typed.
                        FilledTonalButton(
                            onClick = {
                                if (step == 1) {
                                    // On a mismatch the typed pin is kept and the error shows
                                    // until onPinChange drops the length below 4. Example:
                                    // firstPin 1234, pin 1235 sets isError; deleting one digit
                                    // clears it.
                                    if (pin != firstPin) {
                                        isError = true
                                    } else {
                                        // The whole data list is passed back so LockScreen can
                                        // read the mode and targets from it.
                                        onSubmit(pin, err.data)
                                    }
                                } else {
                                    // Example: typing 1234 and pressing Next stores 1234 in
                                    // firstPin, clears pin and switches the prompt to the
                                    // confirmation text.
                                    step = 1
                                    prompt = confirmPrompt
                                    firstPin = pin
                                    pin = ""
                                }
                            },
                            enabled = pin.length == 4,
                            colors = ButtonDefaults.filledTonalButtonColors(
                                disabledContainerColor = Color.Gray.copy(alpha = 0.2f),
                                disabledContentColor = Color.White.copy(alpha = 0.5f),
                            ),
                        ) {
                            Text(
                                if (step == 0) {
                                    stringResource(StringIds.buttonNext)
                                } else {
                                    stringResource(StringIds.buttonDone)
                                }
                            )
                            Icon(AppIcons.Forward, contentDescription = null)
                        }
                        Spacer(Modifier.weight(1f))
                    }
                } else {
                    // In portrait the same two buttons sit in a row with the same logic, so any
                    // change must be made in both layouts.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        FilledTonalButton(
                            onClick = {
                                step = 0
                                prompt = title
                                pin = ""
                                firstPin = ""
                            },
                            enabled = step == 1,
                            colors = ButtonDefaults.filledTonalButtonColors(
                                disabledContainerColor = Color.Gray.copy(alpha = 0.2f),
                                disabledContentColor = Color.White.copy(alpha = 0.5f),
                            ),
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        Spacer(Modifier.width(8.dp))
                        FilledTonalButton(
                            onClick = {
                                if (step == 1) {
                                    if (pin != firstPin) {
                                        isError = true
                                    } else {
                                        onSubmit(pin, err.data)
                                    }
                                } else {
                                    step = 1
                                    prompt = confirmPrompt
                                    firstPin = pin
                                    pin = ""
                                }
                            },
                            enabled = pin.length == 4,
                            colors = ButtonDefaults.filledTonalButtonColors(
                                disabledContainerColor = Color.Gray.copy(alpha = 0.2f),
                                disabledContentColor = Color.White.copy(alpha = 0.5f),
                            ),
                        ) {
                            Text(
                                if (step == 0) {
                                    stringResource(StringIds.buttonNext)
                                } else {
                                    stringResource(StringIds.buttonDone)
                                }
                            )
                            Icon(AppIcons.Forward, contentDescription = null)
                        }
                    }
                }
            },
            title = prompt,
            onPinChange = {
                pin = it
                if (pin.length < 4) {
                    // The error is cleared only below four digits, so a wrong full entry stays
                    // marked until a digit is removed.
                    isError = false
                }
            },
        )
    } else {
        // Single entry: the PIN is checked against the stored one in err.data[4]
        PinPad(
            isError,
            false,
            title = title,
            onPinChange = {
                pin = it
                if (pin.length == 4) {
                    // Strings are compared exactly. Example: typing 1234 against a stored "1234"
                    // submits, and anything else flags an error.
                    if (pin != err.data[4]) {
                        isError = true
                    } else {
                        // No button is needed here, because the fourth digit submits straight
                        // away.
                        onSubmit(pin, err.data)
                    }
                } else {
                    // Any length other than four clears the error, including after a digit is
                    // deleted.
                    isError = false
                }
            },
        )
    }
}

/**
 * The opt-in is required by testTagsAsResourceId in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LockScaffold(
    err: LockUiState.Shown,
    emitDone: () -> Unit,
    onSubmit: (String, List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Mode 0 needs no PIN, so the screen is left right away
    if (err.data[0].toInt() == 0) {
        // Keyed on Unit, this runs once when the composable enters composition, yet the Scaffold
        // below is still composed in the same pass.
        LaunchedEffect(Unit) {
            emitDone()
        }
    }

    // Passing zero content insets stops the Scaffold from adding any, and the Column applies
    // safeDrawing itself after consuming the given padding.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.surfaceContainerHighest,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.safeDrawing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // LockScreenInner receives the same err and onSubmit unchanged, so all mode handling
            // stays with LockScreen.
            LockScreenInner(
                err = err,
                onSubmit = onSubmit,
            )
        }
    }
}
