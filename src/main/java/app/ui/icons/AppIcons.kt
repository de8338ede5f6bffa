package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Task
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons under the names the screens use; each is a Material icon. */
object AppIcons {
    @get:JvmName("getBackIcon")
    val Back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val ArrowBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val Collapsed: ImageVector get() = Icons.Filled.ExpandMore
    val Expanded: ImageVector get() = Icons.Filled.ExpandLess
    val Lock: ImageVector get() = Icons.Filled.Lock
    fun lockButtonIcon(): ImageVector = Icons.Filled.Lock
    fun hiddenStateIcon(): ImageVector = Icons.Filled.VisibilityOff
    fun visibleStateIcon(): ImageVector = Icons.Filled.Visibility
    val reset: ImageVector get() = Icons.Filled.Refresh
    val task: ImageVector get() = Icons.Filled.Task
    val topBarIcon: ImageVector get() = Icons.Filled.Menu
    val topBarTitleIcon: ImageVector get() = Icons.Filled.Apps
    val warning: ImageVector get() = Icons.Filled.Warning
    val icons = BarIcons

    object BarIcons {
        fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
        fun menu(): ImageVector = Icons.Filled.Menu
        fun sort(): ImageVector = Icons.AutoMirrored.Filled.Sort
    }
}
