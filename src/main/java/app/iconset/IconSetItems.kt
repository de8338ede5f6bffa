package app.iconset

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.ui.graphics.vector.ImageVector
import com.jalbetro.apptool.gp.R

/** The launcher icons the icon-set page offers, each under its activity alias; the reset picks DefaultAliasActivity. */
enum class PasswordError(val alias: String, val icon: ImageVector, val titleRes: Int, val visible: Boolean = true) {
    Default("DefaultAliasActivity", Icons.Filled.Apps, R.string.guide_icon_default),
}

/** The password-screen styles; the reset picks the empty tag. */
enum class PwdSetItem(val tag: String, val imageRes: Int, val titleRes: Int) {
    Pin("", R.drawable.guide_pwd_pin, R.string.guide_pwd_pin),
}

/** The splash styles; the reset picks "Default". */
enum class SplashSetItem(val tag: String, val imageRes: Int) {
    Default("Default", R.drawable.guide_splash_default),
}
