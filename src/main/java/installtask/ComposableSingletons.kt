/*
 * Each screen composable is stored once as an object field, so callers get the same lambda
 * instance each time they read it.
 */
package installtask

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.deviceinfo.InstallingAppInfo
import app.resources.StringIds
import app.ui.icons.AppIcons
import ui.theme.AppTheme

// Composable lambdas shared by the install task screen.
internal object ComposableSingletons {
   val title: @Composable () -> Unit = {
      Text(text = stringResource(StringIds.installTaskTitle), color = AppTheme.colors.textPrimary)
   }

   /**
    * The content description is a fixed English literal rather than a string resource.
    */
   val navigationIcon: @Composable () -> Unit = {
      Icon(AppIcons.back, "navigation back", tint = AppTheme.colors.icon)
   }

   val taskItem: @Composable (InstallingAppInfo) -> Unit = { item ->
      InstallTaskItem(item)
   }

   /**
    * A null content description marks the task icon as decorative for accessibility.
    */
   val taskIcon: @Composable () -> Unit = {
      val tint = AppTheme.colors.icon
      Icon(AppIcons.task, null, tint = tint)
   }
}
