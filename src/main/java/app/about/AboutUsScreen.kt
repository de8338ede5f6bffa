package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalbetro.apptool.gp.R
import ui.theme.AppTheme

/** The about page: a top bar with the title and a back button over the app's name and version. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutUsScreen(
    navigateToGraph: (AboutUsScreenRoute.Destination) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    Scaffold(
        modifier = modifier,
        containerColor = AppTheme.colors.background,
        topBar = {
            CenterAlignedTopAppBar(
                title = `ComposableSingletons$AboutUsScreenKt`.`lambda$2077510088`,
                navigationIcon = {
                    IconButton(
                        onClick = { navigateToGraph(AboutUsScreenRoute.Destination.Back) },
                        content = `ComposableSingletons$AboutUsScreenKt`.`lambda$-890353113`,
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = AppTheme.colors.topBar),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(AppTheme.colors.background).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = stringResource(R.string.app_name), color = AppTheme.colors.title)
            Text(text = stringResource(R.string.about_version, version), color = AppTheme.colors.content)
        }
    }
}
