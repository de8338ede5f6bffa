/*
 * Draws a login form bound to LoginViewModel. LoginScreen collects the view model's email,
 * password, outcome, submit flag and loading flows. It places an avatar beside the form in
 * landscape and above it in portrait. LoginView keeps only password visibility as its own state
 * and sends every edit and click back through callbacks, so the view model holds the input.
 * LoginScreen passes the login and navigation callbacks through AppInfo.runWhenIdle with the
 * current loading flag, context and busy message. A LoadingOverlay drawn after the Scaffold sits
 * above the whole screen.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.loading.LoadingOverlay
import login.LoginOutcome
import login.LoginScreenRoute.NavEvent
import login.LoginViewModel
import app.resources.ColorIds
import app.resources.StringIds
import theme.AppTheme
import app.util.AppInfo
import app.validation.Validators

/**
 * Screen-level composable that reads view model state and decides layout, while LoginView below
 * only renders values and reports events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navigateToGraph: (NavEvent) -> Unit, viewModel: LoginViewModel) {
    val email by viewModel.email.collectAsState()
    val password by viewModel.password.collectAsState()
    val error by viewModel.outcome.collectAsState()
    // canSubmit uses the Flow overload of collectAsState, so it reads false until its first
    // emission and the login button starts disabled.
    val canSubmit by viewModel.canSubmit.collectAsState(initial = false)
    val context = LocalContext.current
    val loading by viewModel.isLoading.collectAsState()
    // Resolved during composition because stringResource is composable and cannot be called from
    // the click lambdas that need the message.
    val busyMessage = stringResource(id = StringIds.busyMessage)
    Box(modifier = Modifier.fillMaxSize()) {
        // Zero content insets, with the padding parameter ignored, mean the Scaffold adds no
        // system-bar padding and the column starts at its top edge.
        Scaffold(
            containerColor = Color.White,
            contentColor = AppTheme.colors.textPrimary,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { _ ->
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(stringResource(id = StringIds.loginTitle)) },
                    modifier = Modifier.testTag("topBar:login"),
                    navigationIcon = {
                        IconButton(onClick = { navigateToGraph(NavEvent.Back) }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                // Reading orientation from LocalConfiguration makes a configuration change
                // recompose into the other branch. LoginView sits at a different position in each
                // branch, so its remembered password visibility and scroll state start over after
                // a switch.
                val orientation = LocalConfiguration.current.orientation

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 24.dp)
                    ) {
                        // Both halves of the row take weight 1f and split the width evenly; the
                        // top padding pushes the avatar down to sit level with the form.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 80.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = ColorIds.avatar),
                                contentDescription = "Avatar",
                                modifier = Modifier.size(120.dp)
                            )
                        }

                        Box(modifier = Modifier.weight(1f)) {
                            // Arguments are positional and follow LoginView's parameter order. The
                            // email and password updaters share one type, so swapping them would
                            // still compile but would write to the wrong field.
                            LoginView(
                                email,
                                password,
                                error,
                                canSubmit,
                                viewModel::updateEmail,
                                { AppInfo.runWhenIdle(loading, context, busyMessage) { viewModel.login() } },
                                viewModel::updatePassword,
                                { event -> AppInfo.runWhenIdle(loading, context, busyMessage) { navigateToGraph(event) } }
                            )
                        }
                    }
                } else {
                    // Portrait stacks the avatar over the form, centred horizontally, with 24dp
                    // padding on every side instead of only at the sides.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = ColorIds.avatar),
                            contentDescription = "Avatar",
                            modifier = Modifier.size(120.dp)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        LoginView(
                            email,
                            password,
                            error,
                            canSubmit,
                            viewModel::updateEmail,
                            { AppInfo.runWhenIdle(loading, context, busyMessage) { viewModel.login() } },
                            viewModel::updatePassword,
                            { event -> AppInfo.runWhenIdle(loading, context, busyMessage) { navigateToGraph(event) } }
                        )
                    }
                }
            }
        }
        // Placed after the Scaffold inside the Box so it draws above every control while loading
        // is true.
        LoadingOverlay(isLoading = loading)
    }
}

@Composable
fun LoginView(
    email: String,
    password: String,
    error: LoginOutcome?,
    canSubmit: Boolean,
    onEmailChange: (String) -> Unit,
    onLoginClick: () -> Unit,
    onPasswordChange: (String) -> Unit,
    navigateToGraph: (NavEvent) -> Unit
) {
    // Local UI state; false keeps the password masked each time this composable enters
    // composition.
    val passwordVisible = remember { mutableStateOf(false) }

    // Vertical scrolling keeps the button and links reachable when height is short, as in the
    // landscape layout.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = StringIds.emailLabel),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .background(Color.LightGray)
                .padding(horizontal = 12.dp)
        ) {
            // The email value comes from the caller and each edit goes straight to onEmailChange
            // without filtering.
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

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = StringIds.passwordLabel),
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
                .background(Color.LightGray)
                .padding(horizontal = 12.dp)
        ) {
            // The field only shows what the view model holds. If a keystroke produces text that
            // Validators.isValidInput rejects, no update is sent and the field keeps its previous
            // text.
            BasicTextField(
                value = password,
                onValueChange = { newValue -> updateIfValid(onPasswordChange, newValue) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                textStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = 17.sp),
                singleLine = true,
                maxLines = 1,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
            )
            // Aligned to the box's end so it overlays the right edge of the full-width field.
            IconButton(
                onClick = { togglePasswordVisibility(passwordVisible) },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // Icon and description show the action a tap performs: the eye-off icon with "Hide
                // password" while text is visible, the eye icon with "Show password" while it is
                // masked.
                Icon(
                    imageVector = if (passwordVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = if (passwordVisible.value) "Hide password" else "Show password",
                    tint = Color.Gray
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Enabled only while canSubmit is true; the disabled colours keep the primary hue at half
        // alpha rather than switching to a grey container.
        Button(
            onClick = onLoginClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            enabled = canSubmit,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                disabledContentColor = Color.LightGray.copy(alpha = 0.38f)
            )
        ) {
            Text(stringResource(id = StringIds.loginButton))
        }

        // A null outcome shows no message; Idle is treated as the success case and Error shows its
        // own message.
        if (error != null) {
            // Worked out before the when so the message text below can choose green for Idle and
            // red for Error.
            val succeeded = error is LoginOutcome.Idle
            val message = when (error) {
                is LoginOutcome.Idle -> {
                    // Resolved outside LaunchedEffect because stringResource cannot run inside the
                    // coroutine; the coroutine captures the already resolved text.
                    val successMessage = stringResource(id = StringIds.loginSuccess)
                    // Keyed on the outcome, so the toast and back navigation run once when Idle
                    // first appears and again only if the outcome value changes or this branch
                    // re-enters composition. The toast uses AppInfo.context() rather than a
                    // composition local. The Back event goes through navigateToGraph, which
                    // LoginScreen wraps with runWhenIdle using the loading value captured at that
                    // composition.
                    LaunchedEffect(error) {
                        AppInfo.showToast(AppInfo.context(), successMessage)
                        navigateToGraph(NavEvent.Back)
                    }
                    successMessage
                }
                is LoginOutcome.Error -> error.message
            }
            Text(
                text = message,
                color = if (succeeded) Color.Green else Color.Red
            )
        }

        // This spacer runs whether or not a message is shown, so the links keep 16dp below the
        // button or the message.
        Spacer(modifier = Modifier.height(16.dp))

        // SpaceBetween pins the forgot-password link to the start and sign-up to the end of the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = StringIds.forgotPassword),
                modifier = Modifier.clickable { emitClearEvent(navigateToGraph) },
                color = Color.Gray,
                fontSize = 14.sp
            )

            Text(
                text = stringResource(id = StringIds.signUp),
                modifier = Modifier.clickable { emitSecondEvent(navigateToGraph) },
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Forwards newValue only when Validators.isValidInput accepts it; otherwise it does nothing, which
 * leaves a controlled field on its last accepted value.
 */
private fun updateIfValid(onUpdate: (String) -> Unit, newValue: String) {
    if (Validators.isValidInput(newValue)) {
        onUpdate(newValue)
    }
}

/**
 * Writing the MutableState makes every reader of passwordVisible recompose, namely the visual
 * transformation and the icon.
 */
private fun togglePasswordVisibility(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Maps the forgot-password tap to NavEvent.ForgetPwd.
 */
private fun emitClearEvent(onNavigate: (NavEvent) -> Unit) {
    onNavigate(NavEvent.ForgetPwd)
}

/**
 * Maps the sign-up tap to NavEvent.SignUp.
 */
private fun emitSecondEvent(onNavigate: (NavEvent) -> Unit) {
    onNavigate(NavEvent.SignUp)
}
