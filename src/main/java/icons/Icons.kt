package icons

import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

/** The main screen's icons; each is a Material icon. */
object Icons {
    fun expandMenuIcon(): ImageVector = MaterialIcons.Filled.MoreVert
    fun expandMenuAltIcon(): ImageVector = MaterialIcons.Filled.MoreHoriz
    fun itemIcon(): ImageVector = MaterialIcons.Filled.Apps
    fun navIcon(): ImageVector = MaterialIcons.Filled.Menu
    fun searchMenuIcon(): ImageVector = MaterialIcons.Filled.Search
}
