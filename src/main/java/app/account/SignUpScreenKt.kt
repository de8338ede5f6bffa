/*
 * Builds the sign-up form in Jetpack Compose. SignUpScreen collects every field value, both result
 * states, the countdown and the loading flag from SignUpViewModel as Compose state. It passes
 * them, with the view model's change methods, down to the stateless SignUpView, so each keystroke
 * goes to the view model and returns as a new flow value that recomposes the form. Send-code and
 * sign-up taps go through AppInfo.runWhenIdle with the loading flag, and a LoadingDialog covers
 * the screen while that flag is set. A Dismissed sign-up state shows a toast and navigates Back.
 */
package app.account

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import app.loading.LoadingDialog
import app.resources.StringIds
import ui.theme.AppTheme
import app.util.AppInfo
import app.validation.Validators
import app.widget.CountdownButton

/**
 * Holds no state of its own: every value comes from a view model flow through collectAsState, so a
 * new value on any of these flows recomposes this function and the form below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpScreen(
    navigateToGraph: (SignUpScreenRoute.SignUpAction) -> Unit,
    viewModel: SignUpViewModel
) {
    val email by viewModel.emailFlow.collectAsState()
    val password by viewModel.passwordFlow.collectAsState()
    val nickName by viewModel.nickNameFlow.collectAsState()
    val verifyCode by viewModel.verifyCodeFlow.collectAsState()
    val rePassword by viewModel.rePasswordFlow.collectAsState()
    // registerErrorFlow supplies a nullable SignUpEffect and sendCodeErrorFlow a nullable
    // SignUpState, matching SignUpView's parameters; null means no result line is drawn for that
    // action.
    val signUpState by viewModel.registerErrorFlow.collectAsState()
    val sendCodeState by viewModel.sendCodeErrorFlow.collectAsState()
    // The running flag and the remaining seconds are handed unchanged to CountdownButton through
    // SignUpView.
    val isCountingDown by viewModel.countdownRunningFlow.collectAsState()
    val countdown by viewModel.remainingSecondsFlow.collectAsState()
    val context = LocalContext.current
    val isLoading by viewModel.loadingFlow.collectAsState()
    // Resolved here during composition because stringResource can only be called from a
    // composable, while the onSignUp and onSendCode lambdas that use it run later as click
    // handlers.
    val busyMessage = stringResource(StringIds.please_wait)
    // The Box stacks the Scaffold and the LoadingDialog; the dialog is declared last, so it is
    // drawn above the form.
    Box(modifier = Modifier.fillMaxSize()) {
        // Zero content insets mean the Scaffold hands out no system-bar padding; the Column
        // applies systemBars padding itself, and consumeWindowInsets marks the Scaffold padding as
        // used so inset-aware children do not add it again.
        Scaffold(
            containerColor = Color.Transparent,
            contentColor = AppTheme.colors.onSurface,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(padding)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                // Transparent app bar whose back arrow sends the Back action to the caller's
                // navigation; the test tag lets UI tests find it.
                TopAppBar(
                    title = { Text(text = stringResource(StringIds.sign_up)) },
                    modifier = Modifier.testTag("topBar:signUp"),
                    navigationIcon = {
                        IconButton(onClick = { navigateToGraph(SignUpScreenRoute.SignUpAction.Back) }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
                // Values flow down and edits flow back up through view model method references, so
                // SignUpView renders only what it is given.
                SignUpView(
                    email = email,
                    password = password,
                    nickName = nickName,
                    verifyCode = verifyCode,
                    rePassword = rePassword,
                    signUpState = signUpState,
                    sendCodeState = sendCodeState,
                    onEmailChange = viewModel::changeEmail,
                    onVerifyCodeChange = viewModel::verifyCode,
                    onNickNameChange = viewModel::changeNickName,
                    onRePasswordChange = viewModel::changeRePassword,
                    isCountingDown = isCountingDown,
                    countdown = countdown,
                    onPasswordChange = viewModel::changePassword,
                    // While loading, the actions only show a message instead of running
                    onSignUp = { AppInfo.runWhenIdle(isLoading, context, busyMessage) { viewModel.register() } },
                    onSendCode = { AppInfo.runWhenIdle(isLoading, context, busyMessage) { viewModel.sendVerifyCode() } },
                    navigateToGraph = navigateToGraph
                )
            }
        }
        // Reads isLoading on each recomposition, so the dialog appears and disappears as
        // loadingFlow changes.
        LoadingDialog(isLoading)
    }
}

/**
 * Lays out nick name, email, password, confirm password and verification code in that order, each
 * as a gray label, a 4 dp gap and a bordered white box of at least 50 dp holding a single-line
 * BasicTextField, with 16 dp between fields, then the send-code result line, the sign-up button
 * and the sign-up result line.
 */
@Composable
private fun SignUpView(
    email: String,
    nickName: String,
    verifyCode: String,
    password: String,
    rePassword: String,
    isCountingDown: Boolean,
    countdown: Int,
    signUpState: SignUpEffect?,
    sendCodeState: SignUpState?,
    onEmailChange: (String) -> Unit,
    onRePasswordChange: (String) -> Unit,
    onVerifyCodeChange: (String) -> Unit,
    onNickNameChange: (String) -> Unit,
    onSignUp: () -> Unit,
    onSendCode: () -> Unit,
    onPasswordChange: (String) -> Unit,
    navigateToGraph: (SignUpScreenRoute.SignUpAction) -> Unit
) {
    // verticalScroll comes before padding, so the 24 dp inset scrolls with the content; the scroll
    // lets the whole form be reached when it is taller than the space left, for example with the
    // keyboard open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringIds.nick_name),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Order matters: clip rounds the white background to the same 8 dp corners as the border,
        // and the horizontal padding comes last so it insets only the text field, not the border
        // or background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp)
        ) {
            // The nick name field forwards every edit unfiltered, unlike the password and code
            // fields.
            BasicTextField(
                value = nickName,
                onValueChange = onNickNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(fontSize = 17.sp, color = Color.Black),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.email),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp)
        ) {
            // The email keyboard type only changes the soft keyboard layout; any text is still
            // accepted and forwarded.
            BasicTextField(
                value = email,
                onValueChange = onEmailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(fontSize = 17.sp, color = Color.Black),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.password),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp)
        ) {
            // PasswordVisualTransformation masks only what is drawn; the value passed to
            // onPasswordChange is the plain text.
            BasicTextField(
                value = password,
                // Only input accepted by the validator is passed on
                onValueChange = { newValue ->
                    if (Validators.isValidInput(newValue)) {
                        // A rejected edit is dropped, so the field keeps showing the previous
                        // value from the view model and the keystroke appears to do nothing.
                        onPasswordChange(newValue)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(fontSize = 17.sp, color = Color.Black),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.confirm_password),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp)
        ) {
            // Same filtering as the password field: an edit that Validators.isValidInput rejects
            // never reaches onRePasswordChange, and the field stays at the last accepted value.
            BasicTextField(
                value = rePassword,
                onValueChange = { newValue ->
                    if (Validators.isValidInput(newValue)) {
                        onRePasswordChange(newValue)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(fontSize = 17.sp, color = Color.Black),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.verify_code),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        // weight(1f) lets the input box take whatever width is left after the 10 dp gap and the
        // CountdownButton.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 50.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(horizontal = 12.dp)
            ) {
                // Filtered by the same validator as the passwords; no keyboard type is set, so the
                // default text keyboard appears.
                BasicTextField(
                    value = verifyCode,
                    onValueChange = {
                        if (Validators.isValidInput(it)) {
                            onVerifyCodeChange(it)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    textStyle = LocalTextStyle.current.copy(fontSize = 17.sp, color = Color.Black),
                    singleLine = true,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Arguments are positional: label, running flag, seconds left and click handler; the
            // handler calls onSendCode and so goes through the loading check built in
            // SignUpScreen.
            CountdownButton(
                stringResource(StringIds.send_verify_code),
                isCountingDown,
                countdown,
                { onSendCode() }
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // Nothing is drawn while sendCodeState is null; Idle shows the sent message in green,
        // Error shows its own message in red.
        if (sendCodeState != null) {
            val isSent = sendCodeState is SignUpState.Idle
            // The when has no else branch, so it compiles only while SignUpState has exactly these
            // subtypes; adding a subtype needs a new branch here and in the color choice.
            Text(
                text = when (sendCodeState) {
                    is SignUpState.Idle -> stringResource(StringIds.verify_code_sent)
                    is SignUpState.Error -> sendCodeState.message
                },
                modifier = Modifier.fillMaxWidth(),
                color = if (isSent) Color.Green else Color.Red,
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The button stays enabled while loading; the guard is in the onSignUp lambda built by
        // SignUpScreen.
        Button(
            onClick = onSignUp,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text(text = stringResource(StringIds.sign_up))
        }
        val context = LocalContext.current
        if (signUpState != null) {
            val isSuccess = signUpState is SignUpEffect.Dismissed
            // Resolved during composition because the LaunchedEffect block runs as a coroutine,
            // where stringResource cannot be called.
            val successMessage = stringResource(StringIds.sign_up_success)
            // The toast and the navigation run from an effect keyed on the state, so they run once
            // per new Success state and not on every recomposition.
            LaunchedEffect(signUpState) {
                // Checked again inside the effect because the effect starts for every non-null
                // state, including ShowError, which needs neither toast nor navigation.
                if (signUpState is SignUpEffect.Dismissed) {
                    AppInfo.showToast(AppInfo.context(), successMessage)
                    navigateToGraph(SignUpScreenRoute.SignUpAction.Back)
                }
            }
            // Drawn on every recomposition while the state is non-null: green for Dismissed, red
            // with the error text for ShowError; like the send-code line, the when must cover
            // every SignUpEffect subtype.
            Text(
                text = when (signUpState) {
                    is SignUpEffect.Dismissed -> {
                        // The when expression still needs a String for the Text, so the success
                        // message is returned here.
                        successMessage
                    }
                    is SignUpEffect.ShowError -> signUpState.message
                },
                color = if (isSuccess) Color.Green else Color.Red
            )
        }
    }
}
