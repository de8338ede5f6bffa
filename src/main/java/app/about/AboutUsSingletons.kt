/*
 * Holds three composable lambdas as reassignable properties of one object: a back icon tinted with
 * the theme's icon color, an AboutUsScreen whose navigation callback ignores every Destination,
 * and the about-us title text in the theme's on-surface color.
 */
package app.about

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalbetro.apptool.gp.R
import app.ui.icons.AppIcons
import ui.theme.AppTheme

internal object `ComposableSingletons$AboutUsScreenKt` {
  public var `lambda$-890353113`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.Back, contentDescription = "navigation back", tint =
        AppTheme.colors.iconTint)
  }

  public var `lambda$773724890`: @Composable () -> Unit = {
    AboutUsScreen(navigateToGraph = {}, modifier = Modifier)
  }

  public var `lambda$2077510088`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.about_us), color = AppTheme.colors.onSurface)
  }
}
