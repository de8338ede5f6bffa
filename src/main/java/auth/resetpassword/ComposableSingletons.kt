package auth.resetpassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import app.ui.icons.AppIcons
import ui.theme.AppTheme

/** Composable content shared by the reset password screen. */
internal object ResetPwdScreenComposables {
  /** Title text of the top bar. */
  val title: @Composable () -> Unit = {
    Text(
      stringResource(StringIds.resetPassword),
      color = AppTheme.colors.title,
    )
  }

  /** Back arrow shown as the top bar navigation icon. */
  val navigationIcon: @Composable () -> Unit = {
    Icon(
      AppIcons.ArrowBack,
      "navigation back",
      tint = AppTheme.colors.icon,
    )
  }

  /** Label of the submit button. */
  val submitButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringIds.resetPassword))
  }
}
