package dortelix

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.icons.AppIcons
import com.jalbetro.apptool.gp.R

// Composable lambdas of the plugin task screen: its top bar's title and back icon, and each task's action icon.
internal object PluginTaskComposables {
    val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pluginTaskTitle))
    }

    val backIcon: @Composable () -> Unit = {
        Icon(AppIcons.back, "navigation back")
    }

    /** The trailing action of a task: install its plugin again. */
    val actionIcon: @Composable () -> Unit = {
        Icon(AppIcons.reset, stringResource(R.string.pluginTaskRetry))
    }
}
