/*
 * Builds the module screen in Compose: it collects the ModuleViewModel's flows into state, picks a
 * portrait or landscape layout from the current configuration, and draws dialogs on top that are
 * driven by those flags. Both layouts show a ProfileView, an optional banner AdSection and a
 * FunctionView whose item codes are mapped to navigation destinations or view-model toggles.
 * Dialog callbacks write back to the view model, or to remembered local flags for the redeem and
 * install-blocked dialogs, so the next recomposition hides the dialog. An install request goes
 * through a check that can open the install-blocked dialog instead of calling installApp.
 */
package app.profile.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdSection
import app.compose.main.McMainScreenRoute
import app.profile.ui.FeatureGate as AdGate
import app.feature.dialog.BottomAppListDialog
import app.feature.dialog.ModernDialog
import app.feature.dialog.RedeemDialog
import app.feature.dialog.SettingDialogWithViewModel
import app.feature.dialog.webLinkDialogWithViewModel
import app.resources.StringIds
import app.info.SystemAppInfo as AppInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Entry composable; every dialog below is drawn after the layout in the same scope, so each
 * visible one sits over the portrait or landscape content.
 */
@Composable
fun ModuleScreen(
    onAction: (McMainScreenRoute.Destination) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ModuleViewModel = hiltViewModel()
) {
    // Both this flag and profileExpanded read viewModel.expanded, so the settings dialog and the
    // profile visibility change together whenever toggleExpanded runs.
    val showDialog = viewModel.expanded.collectAsState(initial = false)
    val showSelectionSheet = viewModel.showDialog.collectAsState(initial = false)
    val hasApps = viewModel.hasApps.collectAsState(initial = false)
    val appInfos = viewModel.appInfos.collectAsStateWithLifecycle()
    val profileExpanded = viewModel.expanded.collectAsStateWithLifecycle()
    val uiState = viewModel.userApps.collectAsStateWithLifecycle()
    val enabled = viewModel.enabled.collectAsStateWithLifecycle()
    val settings = viewModel.settings.collectAsStateWithLifecycle()
    // This collect overload takes an explicit initial value, which is the empty list until the
    // flow first emits.
    val selectableApps = viewModel.selectableApps.collectAsStateWithLifecycle(initialValue = emptyList())
    // The remembered local flags (search and retry) survive recomposition but live outside the
    // view model, so they reset when the composable leaves the composition.
    val searchActive = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The AdView is remembered so the same native view, with its unit id and size, is reused
    // across recompositions.
    val adView = remember { AdView(context) }
    val retryAdDialog = remember { mutableStateOf(false) }
    val syncing = viewModel.syncing.collectAsStateWithLifecycle()

    // The null/empty and null checks below mean the unit id and size are assigned only on the
    // first pass with the gate on, since the remembered view keeps them afterwards.
    if (AdGate.isEnabled()) {
        if (adView.adUnitId.isNullOrEmpty()) {
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        }
        if (adView.adSize == null) {
            // Anchored adaptive banner sized for a 400 dp width in whatever orientation is current
            // when it is first set.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 400)
            adView.setAdSize(adSize)
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Both branches get the same state values; they differ only in layout and in which callback
    // helpers they use, and those helpers make identical view-model calls.
    if (isLandscape) {
        LandscapeView(
            modifier = modifier,
            onAction = onAction,
            onSettings = { reloadModules(viewModel) },
            onHome = { loadMoreModules(viewModel) },
            moduleItems = getModuleItems(selectableApps),
            uiState = getUiState(uiState),
            isDialogVisible = isCardExpanded(enabled),
            isExpanded = isProfileExpanded(profileExpanded),
            loginRequired = isLoginRequired(settings),
            adView = adView,
            onSearchRequest = { showLandscapeAdSection(searchActive) }
        )
    } else {
        PortraitView(
            modifier = modifier,
            onAction = onAction,
            onSettings = { reloadModulesFromPortrait(viewModel) },
            onHome = { loadMoreModulesFromPortrait(viewModel) },
            moduleItems = getModuleItems(selectableApps),
            uiState = getUiState(uiState),
            isDialogVisible = isCardExpanded(enabled),
            isExpanded = isProfileExpanded(profileExpanded),
            loginRequired = isLoginRequired(settings),
            adView = adView,
            onSearchRequest = { showPortraitAdSection(searchActive) }
        )
    }

    // Set to true by FunctionView code 11 through onSearchRequest; dismissing the RedeemDialog
    // sets it back to false.
    if (isSearchActive(searchActive)) {
        RedeemDialog(
            onDismiss = { dismissSearch(searchActive) }
        )
    }

    if (isConfirmDialogVisible(showDialog)) {
        SettingDialogWithViewModel(
            onDismiss = { reloadModulesFromDialog(viewModel) }
        )
    }

    // Opened by code 8 through toggleShowDialog; dismiss toggles it closed, and confirm toggles it
    // closed before storing the chosen apps.
    if (isSelectionSheetVisible(showSelectionSheet)) {
    webLinkDialogWithViewModel(
            onDismiss = { loadMoreModulesFromSheet(viewModel) },
            onConfirm = { onModulesSelected(viewModel, it) }
        )
    }

    // Dismissing clears the app list; launching an app goes through onInstallRequest, which may
    // open the retry dialog instead of installing.
    if (isListVisible(hasApps)) {
    BottomAppListDialog(
            appInfos = getAppInfoList(appInfos),
            onDismiss = { clearModules(viewModel) },
            onLaunchVirtualApp = { versionCode, packageName ->
                onInstallRequest(viewModel, context, syncing, retryAdDialog, versionCode, packageName)
            }
        )
    }

    if (isRetryRequired(retryAdDialog)) {
        val title = stringResource(StringIds.install_blocked_title)
        // The message follows the settings flag, which also decides where the positive button
        // navigates: Login when true, GooglePay when false.
        val content = if (isLoginRequired(settings)) {
            stringResource(StringIds.install_blocked_login_message)
        } else {
            stringResource(StringIds.install_blocked_purchase_message)
        }
        ModernDialog(
            title = title,
            content = content,
            cancelable = true,
            onPositiveClick = {
                onAdDialogAction(onAction, retryAdDialog, settings)
            },
            onNegativeClick = { dismissAdDialog(retryAdDialog) }
        )
    }
}

/**
 * These helpers just unwrap State.value; because they are called during composition, each read
 * subscribes ModuleScreen to recompose when that state changes.
 */
private fun isConfirmDialogVisible(state: State<Boolean>): Boolean = state.value
private fun getUiState(state: State<ProfileUiState>): ProfileUiState = state.value
private fun getModuleItems(state: State<List<UserApp>>): List<UserApp> = state.value
private fun isCardExpanded(state: State<Boolean>): Boolean = state.value
private fun isProfileExpanded(state: State<Boolean>): Boolean = state.value
private fun isLoginRequired(state: State<Boolean>): Boolean = state.value
private fun isSelectionSheetVisible(state: State<Boolean>): Boolean = state.value
private fun isListVisible(state: State<Boolean>): Boolean = state.value
private fun getAppInfoList(state: State<List<AppInfo>>): List<AppInfo> = state.value
private fun isDownloadComplete(state: State<Boolean>): Boolean = state.value
private fun isRetryRequired(state: State<Boolean>): Boolean = state.value

/**
 * Vertical layout: profile, then the banner when enabled, then FunctionView taking all remaining
 * height through weight(1f).
 */
@Composable
fun PortraitView(
    modifier: Modifier,
    onAction: (McMainScreenRoute.Destination) -> Unit,
    onSettings: () -> Unit,
    onHome: () -> Unit,
    uiState: ProfileUiState,
    isExpanded: Boolean,
    isDialogVisible: Boolean,
    loginRequired: Boolean, // 不带默认值
    adView: AdView,
    onSearchRequest: () -> Unit,
    moduleItems: List<UserApp>
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        ProfileView(
            onAction = onAction,
            visible = isExpanded,
            uiState = uiState
        )

        Spacer(modifier = Modifier.size(8.dp))

        if (isDialogVisible) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // AdSection gets the same AdView instance that ModuleScreen remembered and
                // configured.
                AdSection(adView, Modifier)
            }
        }

        FunctionView(
            functionItemsWithAccess = moduleItems,
            modifier = Modifier.fillMaxWidth().weight(1f),
            onFuncItemClick = { dispatchPortraitAction(onSettings, onAction, onHome, onSearchRequest, it.code) },
            onGoLogin = { navigateToSettings(onAction) },
            onGoGooglePay = { navigateToHome(onAction) },
            loginRequired = loginRequired
        )

        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * Maps a function item's code to an action; codes outside 1 to 12 match no branch and do nothing.
 * For example, code 4 calls onSettings, which in portrait toggles expanded and so opens the
 * settings dialog; code 11 calls onSearchRequest, which opens the RedeemDialog.
 */
internal fun dispatchPortraitAction(
    onSettings: () -> Unit,
    onAction: (McMainScreenRoute.Destination) -> Unit,
    onHome: () -> Unit,
    onSearchRequest: () -> Unit,
    action: Int
) {
    when (action) {
        1 -> { onAction(McMainScreenRoute.Destination.Language) }
        2 -> { onAction(McMainScreenRoute.Destination.MemoryManager) }
        3 -> { onAction(McMainScreenRoute.Destination.Debugger) }
        4 -> { onSettings() }
        5 -> { onAction(McMainScreenRoute.Destination.StorageManager) }
        6 -> { onAction(McMainScreenRoute.Destination.FeedBack) }
        7 -> { onAction(McMainScreenRoute.Destination.AboutUs) }
        8 -> { onHome() }
        9 -> { onAction(McMainScreenRoute.Destination.IconSet) }
        10 -> { onAction(McMainScreenRoute.Destination.GooglePay) }
        11 -> { onSearchRequest() }
        12 -> { onAction(McMainScreenRoute.Destination.ActivityList) }
    }
}

/**
 * Two columns of equal weight: profile and banner on the left, FunctionView on the right.
 */
@Composable
fun LandscapeView(
    modifier: Modifier,
    onAction: (McMainScreenRoute.Destination) -> Unit,
    onSettings: () -> Unit,
    onHome: () -> Unit,
    uiState: ProfileUiState,
    isExpanded: Boolean,
    isDialogVisible: Boolean,
    loginRequired: Boolean, // 不带默认值
    adView: AdView,
    onSearchRequest: () -> Unit,
    moduleItems: List<UserApp>
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth()
    ) {
        Column(modifier = Modifier.weight(1f)) {
            ProfileView(onAction = onAction, visible = isExpanded, uiState = uiState)

            Spacer(modifier = Modifier.size(8.dp))

            if (isDialogVisible) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AdSection(adView, Modifier)
                }
            }
        }

        Column(modifier = Modifier.weight(1f)) {
            // weight(1f) here is scoped to the right-hand Column, so FunctionView fills that
            // column's height.
            FunctionView(
                functionItemsWithAccess = moduleItems,
                modifier = Modifier.weight(1f),
                onFuncItemClick = { dispatchLandscapeAction(onSettings, onAction, onHome, onSearchRequest, it.code) },
                onGoLogin = { navigateToSettingsFromLandscape(onAction) },
                onGoGooglePay = { navigateToHomeFromLandscape(onAction) },
                loginRequired = loginRequired
            )
        }
    }
}

/**
 * Same code table as dispatchPortraitAction; changes to the mapping have to be made in both.
 */
internal fun dispatchLandscapeAction(
    onSettings: () -> Unit,
    onAction: (McMainScreenRoute.Destination) -> Unit,
    onHome: () -> Unit,
    onSearchRequest: () -> Unit,
    action: Int
) {
    when (action) {
        1 -> { onAction(McMainScreenRoute.Destination.Language) }
        2 -> { onAction(McMainScreenRoute.Destination.MemoryManager) }
        3 -> { onAction(McMainScreenRoute.Destination.Debugger) }
        4 -> { onSettings() }
        5 -> { onAction(McMainScreenRoute.Destination.StorageManager) }
        6 -> { onAction(McMainScreenRoute.Destination.FeedBack) }
        7 -> { onAction(McMainScreenRoute.Destination.AboutUs) }
        8 -> { onHome() }
        9 -> { onAction(McMainScreenRoute.Destination.IconSet) }
        10 -> { onAction(McMainScreenRoute.Destination.GooglePay) }
        11 -> { onSearchRequest() }
        12 -> { onAction(McMainScreenRoute.Destination.ActivityList) }
    }
}

/**
 * Diverts to the blocked dialog only when versionCode is positive and syncing is true. For
 * example, versionCode 3 with syncing true opens the dialog, while versionCode 0 calls installApp
 * whatever syncing holds.
 */
private fun onInstallRequest(
    viewModel: ModuleViewModel,
    context: Context,
    syncing: State<Boolean>,
    retryAdDialog: MutableState<Boolean>,
    versionCode: Int,
    packageName: String
) {
    if (versionCode > 0 && isDownloadComplete(syncing)) {
        setRetryRequired(retryAdDialog, true)
    } else {
        viewModel.installApp(context, versionCode, packageName)
    }
}

private fun setRetryRequired(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Clears the retry flag before navigating, so the dialog is gone on the next recomposition even
 * though the screen may be left immediately.
 */
private fun onAdDialogAction(
    onAction: (McMainScreenRoute.Destination) -> Unit,
    retryAdDialog: MutableState<Boolean>,
    settings: State<Boolean>
) {
    setRetryRequired(retryAdDialog, false)
    if (isLoginRequired(settings)) {
        onAction(McMainScreenRoute.Destination.Login)
    } else {
        onAction(McMainScreenRoute.Destination.GooglePay)
    }
}

private fun dismissAdDialog(retryAdDialog: MutableState<Boolean>) { retryAdDialog.value = false }

private fun isSearchActive(state: MutableState<Boolean>): Boolean = state.value

private fun setSearchActive(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * The portrait and landscape variants both set the same flag to true, so either one shows the
 * RedeemDialog drawn in ModuleScreen.
 */
private fun showPortraitAdSection(isSearchActive: MutableState<Boolean>) { setSearchActive(isSearchActive, true) }

private fun showLandscapeAdSection(isSearchActive: MutableState<Boolean>) { setSearchActive(isSearchActive, true) }

private fun dismissSearch(isSearchActive: MutableState<Boolean>) { setSearchActive(isSearchActive, false) }

/**
 * The settings action in either orientation and the settings dialog's dismiss all flip the same
 * expanded flag, so a dismiss closes what the action opened.
 */
private fun reloadModules(viewModel: ModuleViewModel) { viewModel.toggleExpanded() }

/**
 * The home action and the sheet dismiss both flip showDialog, so the same toggle opens and closes
 * the selection sheet.
 */
private fun loadMoreModules(viewModel: ModuleViewModel) { viewModel.toggleShowDialog() }

private fun reloadModulesFromPortrait(viewModel: ModuleViewModel) { viewModel.toggleExpanded() }

private fun loadMoreModulesFromPortrait(viewModel: ModuleViewModel) { viewModel.toggleShowDialog() }

private fun reloadModulesFromDialog(viewModel: ModuleViewModel) { viewModel.toggleExpanded() }

private fun loadMoreModulesFromSheet(viewModel: ModuleViewModel) { viewModel.toggleShowDialog() }

/**
 * Toggles first to close the sheet, then passes the selected apps to the view model.
 */
private fun onModulesSelected(viewModel: ModuleViewModel, modules: List<AppInfo>) {
    viewModel.toggleShowDialog()
    viewModel.updateAppInfos(modules)
}

/**
 * Storing an empty list is how the app list dialog's dismiss resets the chosen apps.
 */
private fun clearModules(viewModel: ModuleViewModel) { viewModel.updateAppInfos(emptyList()) }

/**
 * Used by FunctionView's login prompt in portrait; the landscape variant sends the same Login
 * destination.
 */
private fun navigateToSettings(onAction: (McMainScreenRoute.Destination) -> Unit) {
    onAction(McMainScreenRoute.Destination.Login)
}

private fun navigateToSettingsFromLandscape(onAction: (McMainScreenRoute.Destination) -> Unit) {
    onAction(McMainScreenRoute.Destination.Login)
}

/**
 * Used by FunctionView's purchase prompt; this and the landscape variant both send the GooglePay
 * destination.
 */
private fun navigateToHome(onAction: (McMainScreenRoute.Destination) -> Unit) {
    onAction(McMainScreenRoute.Destination.GooglePay)
}

private fun navigateToHomeFromLandscape(onAction: (McMainScreenRoute.Destination) -> Unit) {
    onAction(McMainScreenRoute.Destination.GooglePay)
}
