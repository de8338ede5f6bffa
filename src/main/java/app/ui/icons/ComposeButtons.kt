package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the guide's app rows: the two labels of a row's switch and the refresh button. */
object ComposeButtons {
    fun checked(): ImageVector = Icons.Filled.Check
    fun unchecked(): ImageVector = Icons.Filled.Close
    fun icon(): ImageVector = AppIcons.reset
}
