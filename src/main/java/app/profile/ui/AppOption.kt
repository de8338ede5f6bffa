package app.profile.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Translate
import androidx.compose.ui.graphics.vector.ImageVector
import com.jalbetro.apptool.gp.R

/** The Tools tab's names for one function: FunctionView's and ModuleScreen's. */
typealias FunctionItem = AppOption
typealias UserApp = AppOption

/**
 * One function of the Tools tab: its code in ModuleScreen's dispatch table, icon, label and the
 * VIP level it needs (-1: anyone; 0: a logged-in user).
 */
class AppOption(val code: Int, private val image: ImageVector, private val label: Int, val requiredLevel: Int) {
    var isAvailable = false

    fun key(): Int = code
    fun icon(): ImageVector = image
    fun labelRes(): Int = label
    fun hasAccess(): Boolean = isAvailable

    companion object {
        /** A fresh list each call, so each caller marks its own copies available. */
        fun getAll(): List<AppOption> = listOf(
            AppOption(1, Icons.Filled.Translate, R.string.func_language, -1),
            AppOption(2, Icons.Filled.Memory, R.string.func_memory, -1),
            AppOption(3, Icons.Filled.BugReport, R.string.func_debugger, -1),
            AppOption(4, Icons.Filled.Palette, R.string.func_theme, -1),
            AppOption(5, Icons.Filled.Storage, R.string.func_storage, -1),
            AppOption(6, Icons.Filled.Feedback, R.string.func_feedback, -1),
            AppOption(7, Icons.Filled.Info, R.string.func_about, -1),
            AppOption(8, Icons.Filled.Link, R.string.func_web_link, -1),
            AppOption(9, Icons.Filled.Apps, R.string.func_icon_set, -1),
            AppOption(10, Icons.Filled.Payment, R.string.func_google_pay, -1),
            AppOption(11, Icons.Filled.Redeem, R.string.func_redeem, 0),
            AppOption(12, Icons.Filled.Campaign, R.string.func_activities, 0),
        )
    }
}
