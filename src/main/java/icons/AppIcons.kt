package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons under the names the screens use; each is a Material icon. */
object AppIcons {
    val instance: AppIcons get() = this

    val ArrowBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val navigateBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val navigationBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    val Forward: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward
    val cleanAll: ImageVector get() = Icons.Filled.DeleteSweep
    val collapseIcon: ImageVector get() = Icons.Filled.ExpandLess
    val expandIcon: ImageVector get() = Icons.Filled.ExpandMore
    val addApp: ImageVector get() = Icons.Filled.Add
    val clear: ImageVector get() = Icons.Filled.Clear
    val expandMenu: ImageVector get() = Icons.Filled.MoreVert
    val expandMenuAlt: ImageVector get() = Icons.Filled.MoreHoriz
    val leading: ImageVector get() = Icons.Filled.Apps
    val trailing: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
    val trailingAlt: ImageVector get() = Icons.Filled.ExpandMore
    val search: ImageVector get() = Icons.Filled.Search
    val warning: ImageVector get() = Icons.Filled.Warning
    fun firstFilledButtonIcon(): ImageVector = Icons.Filled.Star
    fun secondFilledButtonIcon(): ImageVector = Icons.Filled.Favorite
    fun thirdFilledButtonIcon(): ImageVector = Icons.Filled.Share
    fun fourthFilledButtonIcon(): ImageVector = Icons.Filled.Settings
}
