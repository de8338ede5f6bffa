/*
 * Shows the APK build screen: a top bar, a header for the selected app, and a dimmed overlay that
 * follows the build stages from the view model. BuildApkScreen collects the view model's state
 * flows, starts the build once, and passes the values down to BuildApkContent. BuildApkContent
 * keeps a local visible flag; while it is true ApkBuildingCard covers the screen. When the card's
 * animated progress reaches 1.0 it calls back to clear the flag. That swaps the overlay for the
 * result section, whose button launches the system document picker filtered to APK files.
 */
package buildapk

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.info.SystemAppInfo
import app.info.bitnessLabel
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme.AppTheme
import app.ui.AppIcon
import app.wave.WaveLoading
import app.wave.rememberDrawColor

/**
 * Draws the build progress overlay, with a wave gauge whose fill follows the current build stage.
 * The progress target starts at 0.25 and each stage raises it: Preparing 0.4, Compiling 0.9,
 * Signing 0.95, Cleaning 1.0. Every change animates over 4000 ms, so the gauge keeps easing toward
 * the newest target even when stages change quickly.
 */
@Composable
internal fun ApkBuildingCard(
    apkBuildUiState: ApkBuildUiState,
    onHideBuildDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the target across recompositions, so a stage change animates from the gauge's
    // current level instead of jumping back to 0.25.
    var progress by remember { mutableStateOf(0.25f) }
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 4000)
    )
    // Semi-transparent overlay shown while the APK is being built
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80444444)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            WaveLoading(
                modifier = Modifier
                    .height(150.dp)
                    .width(150.dp),
                backDrawType = rememberDrawColor(AppTheme.colors.waveBackground),
                progress = animatedProgress,
                amplitude = 0.1f,
                velocity = 0.8f
            ) {
                Icon(imageVector = Icons.Filled.Build, contentDescription = null)
            }
            // The when covers the four stage types and assigns the progress target during
            // composition, so each new state both changes the label and retargets the animation.
            when (apkBuildUiState) {
                is ApkBuildUiState.Preparing -> {
                    Text("打包准备中...", color = Color.White, style = MaterialTheme.typography.titleMedium)
                    progress = 0.4f
                }

                is ApkBuildUiState.Compiling -> {
                    Text("打包编译中...", color = Color.White, style = MaterialTheme.typography.titleMedium)
                    progress = 0.9f
                }

                is ApkBuildUiState.Signing -> {
                    Text("打包签名中...", color = Color.White, style = MaterialTheme.typography.titleMedium)
                    progress = 0.95f
                }

                is ApkBuildUiState.Cleaning -> {
                    Text("打包清理中...", color = Color.White, style = MaterialTheme.typography.titleMedium)
                    progress = 1.0f
                }
            }
            // Only the Cleaning stage sets the target to 1.0, so the callback fires only after
            // that stage's 4000 ms animation has fully finished. For example, going from 0.95 to
            // 1.0 reaches exactly 1.0 only at the end of the tween, and only then does the overlay
            // close.
            if (animatedProgress == 1.0f) {
                onHideBuildDialog()
            }
            // The indeterminate bar keeps moving regardless of stage, separate from the wave's
            // stage-based level.
            LinearProgressIndicator(color = AppTheme.colors.progressIndicator)
        }
    }
}

/**
 * Shows the app icon, a title line and a package-name line for the selected app; every field is
 * read through a null-safe call so the header still renders before appInfo arrives.
 */
@Composable
internal fun ApkDetailHead(
    index: Int,
    appInfo: SystemAppInfo?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppIcon(
                model = appInfo?.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(60.dp),
                placeholder = painterResource(DrawableIds.appIconPlaceholder)
            )
            // The index is shown one-based, so index 0 appears as "@1". With a null appInfo,
            // Kotlin's nullable string concatenation yields "null@1(null)-null", because label,
            // userId and the bitness label all become null.
            val head = appInfo?.label + "@" + (index+1) + "(" +  appInfo?.userId + ")-" + appInfo?.let {
                bitnessLabel(
                    it.isArm64
                )
            }
            Text(
                text = "$head",
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            // An empty package name is passed when appInfo is null, so the format resource still
            // receives an argument.
            val numLabel = stringResource(StringIds.packageNameFormat, appInfo?.pkgName ?: "")
            Text(
                text = "$numLabel",
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Lays out the screen body and decides whether the build overlay or the result section is showing.
 * The visible flag starts true, and only ApkBuildingCard's callback sets it to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BuildApkContent(
    navigateToGraph: (BuildApkScreenRoute.NavTarget) -> Unit,
    apkBuildUiState: ApkBuildUiState,
    appInfo: SystemAppInfo?,
    index: Int,
    pluginInfo: String?,
    modifier: Modifier = Modifier,
    context: Context
) {
    var visible by remember { mutableStateOf(true) }
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            TopAppBar(
                title = { Text(text = "Build APK") },
                modifier = modifier.testTag("topBar:appDetail"),
                navigationIcon = {
                    IconButton(onClick = { navigateToGraph(BuildApkScreenRoute.NavTarget.Back) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            Spacer(modifier = Modifier.height(20.dp))
            ApkDetailHead(index, appInfo)
            Spacer(modifier = Modifier.height(50.dp))
            // The result section appears only after the overlay has hidden itself, so the picker
            // button cannot be tapped during the build.
            if (visible == false) {
                Column(
                    modifier = modifier
                        .padding(20.dp)
                        .wrapContentSize(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    Button(onClick = { openApkPicker(context) }) {
                        Text(text = "Open APK")
                    }
                    Text(
                        "${stringResource(StringIds.buildResultLabel)}",
                        modifier = Modifier.padding(top = 8.dp),
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // pluginInfo and the package name are joined with no separator, and a null
                    // value in either one prints as "null".
                    Text(
                        "${pluginInfo}${appInfo?.pkgName}",
                        modifier = Modifier.padding(top = 8.dp),
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
        // The overlay is placed after the Column inside the same Box, so it is drawn on top and
        // fills the whole screen.
        if (visible) {
            ApkBuildingCard(
                apkBuildUiState = apkBuildUiState,
                onHideBuildDialog = { visible = false }
            )
        }
    }
}

/**
 * Entry composable: it turns the view model's flows into lifecycle-aware state and forwards the
 * values to BuildApkContent.
 */
@Composable
fun BuildApkScreen(
    navigateToGraph: (BuildApkScreenRoute.NavTarget) -> Unit,
    viewModel: ApkBuildViewModel
) {
    val apkBuildUiState by viewModel.buildStatusState.collectAsStateWithLifecycle()
    val index by viewModel.apkSpaceState.collectAsStateWithLifecycle()
    // These two flows are collected but their values are not read.
    viewModel.buildResultState.collectAsStateWithLifecycle()
    val appInfo by viewModel.apkPkgState.collectAsStateWithLifecycle()
    val installedInfo by viewModel.installedFlow.collectAsStateWithLifecycle()
    val pluginInfo by viewModel.pluginInfoFlow.collectAsStateWithLifecycle()
    viewModel.buildInfoState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The Unit key runs startBuild once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startBuild()
    }
    BuildApkContent(
        navigateToGraph = navigateToGraph,
        apkBuildUiState = apkBuildUiState,
        appInfo = appInfo,
        index = index,
        pluginInfo = pluginInfo,
        context = context
    )
    // The extra text is composed only when installedInfo is exactly false; a true or null value
    // shows nothing.
    if(installedInfo == false) {
        Text(
            text = "插件包安装完毕,任务交给RequestInstall"
        )
    }
}

/**
 * Opens the system document picker limited to openable files with the APK MIME type, starting in
 * Downloads where the platform supports it. EXTRA_INITIAL_URI exists only from API 26 (O), so
 * older devices open at the picker's default location. FLAG_ACTIVITY_NEW_TASK lets startActivity
 * run from a context that may not be an Activity. The chosen document is not passed back here
 * because startActivity returns no result.
 */
private fun openApkPicker(context: Context) {
    val intentPicker = Intent(Intent.ACTION_OPEN_DOCUMENT)
    intentPicker.addCategory(Intent.CATEGORY_OPENABLE)
    intentPicker.type = "application/vnd.android.package-archive"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intentPicker.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
    }
    intentPicker.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intentPicker)
}
