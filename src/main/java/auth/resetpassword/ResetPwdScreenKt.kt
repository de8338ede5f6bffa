/*
 * Builds the password-reset screen in Jetpack Compose from a view model's state flows.
 * ResetPwdScreen collects each flow it needs, wraps the form in a Scaffold with a close button,
 * and hands plain values and callbacks to ResetPwdView. ResetPwdView draws the email, password,
 * repeat-password and verification-code fields plus the send-code and confirm buttons. Typing
 * flows back into the view model through its input methods, and the new field contents return
 * through the same flows on the next recomposition. Both button actions go through the loading
 * check, and a successful result shows a toast and emits ResetPwdEvent.Back to the caller.
 */
package auth.resetpassword

import com.jalbetro.apptool.gp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppInfo
import app.widget.CountdownButton
import app.loading.LoadingDialog as LoadingOverlay
import ui.theme.AppTheme
import app.validation.Validators.isValidInput
import auth.resetpassword.ResetPwdScreenRoute.ResetPwdEvent

/**
 * Stateful entry point. navigateToGraph receives ResetPwdEvent.Back from the close icon and,
 * through ResetPwdView's onEvent, after a successful reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPwdScreen(
    navigateToGraph: (ResetPwdEvent) -> Unit,
    viewModel: ResetPasswordViewModel
) {
    // Each collectAsState subscribes while this composable stays in composition, and every
    // emission recomposes with the latest value. The labels pair events with passwordError and
    // sendCodeState with emailError.
    val email by viewModel.email.collectAsState()
    val password by viewModel.password.collectAsState()
    val repassword by viewModel.repassword.collectAsState()
    val passwordError by viewModel.events.collectAsState()
    val emailError by viewModel.sendCodeState.collectAsState()
    val verifyCode by viewModel.verifyCode.collectAsState()
    val getCodeBtnCountingDown by viewModel.countdownActive.collectAsState()
    val getCodeBtnCountDownNum by viewModel.countdown.collectAsState()
    val loading by viewModel.loading.collectAsState()
    // Context and page title are read here, during composition, because the click lambdas below
    // run outside composition, where LocalContext and stringResource cannot be called.
    val context = LocalContext.current
    val pageTitle = stringResource(R.string.page_title)

    // The Box stacks its children, so the loading overlay declared after the Scaffold is drawn
    // over the whole form.
    Box(modifier = Modifier.fillMaxSize()) {
        // Zero content insets mean the Scaffold adds no system-bar padding. In the Column,
        // consumeWindowInsets marks the Scaffold padding as already applied, so
        // windowInsetsPadding(WindowInsets.ime) adds only the keyboard height beyond it and lifts
        // the form above the keyboard.
        Scaffold(
            containerColor = Color.White,
            contentColor = AppTheme.colors.content,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(padding)
                    .windowInsetsPadding(WindowInsets.ime)
            ) {
                // The title is empty, so only the navigation icon shows. Tapping it emits Back
                // without calling the view model.
                TopAppBar(
                    title = { },
                    modifier = Modifier.testTag("topBar:signUp"),
                    navigationIcon = {
                        IconButton(onClick = { navigateToGraph(ResetPwdEvent.Back) }) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                // Field callbacks are method references, so each accepted change goes straight to
                // the view model. The two button callbacks are wrapped in runWhenIdle together
                // with the context and title read above.
                ResetPwdView(
                    email = email,
                    password = password,
                    repassword = repassword,
                    verifyCode = verifyCode,
                    getCodeBtnCountingDown = getCodeBtnCountingDown,
                    getCodeBtnCountDownNum = getCodeBtnCountDownNum,
                    passwordError = passwordError,
                    emailError = emailError,
                    onPasswordChange = viewModel::inputPassword,
                    onRepasswordChange = viewModel::inputRepassword,
                    onEmailChange = viewModel::changeEmail,
                    // Actions are only run while nothing is loading
                    onResetPwdBtnClick = {
                        AppInfo.runWhenIdle(loading, context, pageTitle) { viewModel.register() }
                    },
                    onSendCodeBtnClick = {
                        AppInfo.runWhenIdle(loading, context, pageTitle) { viewModel.sendVerifyCode() }
                    },
                    onVerifyCodeChange = viewModel::inputVerifyCode,
                    onEvent = navigateToGraph
                )
            }
        }

        // Drawn last inside the Box, above the Scaffold. It receives the same loading flag that
        // gates the two button actions.
        LoadingOverlay(loading)
    }
}

/**
 * Draws the form only from its parameters and keeps no state apart from the scroll position. Every
 * visible change therefore arrives as a new parameter value from the caller.
 */
@Composable
fun ResetPwdView(
    email: String,
    password: String,
    repassword: String,
    verifyCode: String,
    getCodeBtnCountingDown: Boolean,
    getCodeBtnCountDownNum: Int,
    passwordError: UiResult?,
    emailError: ResetPwdState?,
    onPasswordChange: (String) -> Unit,
    onRepasswordChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onResetPwdBtnClick: () -> Unit,
    onSendCodeBtnClick: () -> Unit,
    onVerifyCodeChange: (String) -> Unit,
    onEvent: (ResetPwdEvent) -> Unit
) {
    // verticalScroll comes before padding, so the 24dp padding is part of the scrolled content
    // rather than a fixed frame around the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.email),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Modifier order matters here. Clip and border share the 8dp shape, and the horizontal
        // padding comes last so it sits inside the border, keeping the text 12dp from the edge.
        // heightIn sets a 50dp minimum but still lets the box grow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.Transparent)
                .padding(horizontal = 12.dp)
        ) {
            // Unlike the other three fields, this one forwards every change unfiltered.
            // KeyboardType.Email only picks the keyboard layout and does no checking.
            BasicTextField(
                value = email,
                onValueChange = onEmailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 17.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.password),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.Transparent)
                .padding(horizontal = 12.dp)
        ) {
            // This is a controlled field: the shown text is the password parameter. When
            // isValidInput rejects a change, onPasswordChange is skipped. For example, with "abc"
            // shown and a rejected keystroke, the field keeps showing "abc" as long as the view
            // model's flow is unchanged.
            BasicTextField(
                value = password,
                onValueChange = { newValue ->
                    if (isValidInput(newValue)) onPasswordChange(newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 17.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.repassword),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.Transparent)
                .padding(horizontal = 12.dp)
        ) {
            // Uses the same filtering as the password field, feeding inputRepassword. The two
            // values are passed on separately, and nothing in this view compares them.
            BasicTextField(
                value = repassword,
                onValueChange = { newValue ->
                    if (isValidInput(newValue)) onRepasswordChange(newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 17.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.verify_code),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // In this row the code box has weight 1f, so it gets whatever width remains after the 10dp
        // spacer and the button's own width.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 50.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                    .background(Color.Transparent)
                    .padding(horizontal = 12.dp)
            ) {
                // No keyboardOptions are given, so the default keyboard is used. Changes that
                // isValidInput rejects are still dropped.
                BasicTextField(
                    value = verifyCode,
                    onValueChange = {
                        if (isValidInput(it)) onVerifyCodeChange(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 17.sp),
                    singleLine = true,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            val getCodeText = stringResource(R.string.get_code)
            // The button gets the countdown flag and number from the view model and calls
            // onSendCodeBtnClick. How the number is shown during a countdown is decided inside
            // CountdownButton.
            CountdownButton(
                getCodeText,
                getCodeBtnCountingDown,
                getCodeBtnCountDownNum,
                { onSendCodeBtnClick() }
            )
        }
        Spacer(modifier = Modifier.height(2.dp))

        // Null means no send-code result has arrived yet, so no status line is drawn.
        if (emailError != null) {
            val isIdle = emailError is ResetPwdState.Idle
            // The when has no else branch, so it compiles only if Idle and Error are the only
            // cases to cover. Idle shows the code_sent text in green, and Error shows its own
            // message in red.
            Text(
                text = when (emailError) {
                    is ResetPwdState.Idle -> stringResource(R.string.code_sent)
                    is ResetPwdState.Error -> emailError.message
                },
                modifier = Modifier.fillMaxWidth(),
                color = if (isIdle) Color.Green else Color.Red,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        // Confirm calls onResetPwdBtnClick, which ResetPwdScreen routes to viewModel.register()
        // behind the loading check.
        Button(
            onClick = onResetPwdBtnClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text(text = stringResource(R.string.confirm))
        }

        // The result line sits below the Confirm button. Success is drawn in green, and Error
        // shows its message in red.
        if (passwordError != null) {
            val isSuccess = passwordError is UiResult.Success
            Text(
                text = when (passwordError) {
                    is UiResult.Success -> {
                        // Tells the user and leaves the screen once the reset went through
                        val resetText = stringResource(R.string.reset_success)
                        // Keyed on the result object, the effect runs when a Success value first
                        // composes and is not re-run by later recompositions with that same value.
                        // It is cancelled if passwordError turns into null or an Error. The toast
                        // is given AppInfo.appContext rather than the local context, and the Back
                        // event then reaches navigateToGraph.
                        LaunchedEffect(passwordError) {
                            AppInfo.showToast(AppInfo.appContext, resetText)
                            onEvent(ResetPwdEvent.Back)
                        }
                        // The same string is also the label's text, so the success message stays
                        // visible on screen until navigation takes effect.
                        resetText
                    }
                    is UiResult.Error -> passwordError.message
                },
                color = if (isSuccess) Color.Green else Color.Red
            )
        }
    }
}
