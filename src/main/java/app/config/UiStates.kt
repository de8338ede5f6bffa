package app.config

import app.deviceinfo.InstallingAppInfo
import app.deviceinfo.PluginApkInstallingAppInfo
import app.deviceinfo.PopulatedAppInfo

/** The spaces and their apps on the main screen; [folded] shows each space as a small tile. */
sealed interface InstalledUiState {
    data object Loading : InstalledUiState

    data object Empty : InstalledUiState

    data class Ready(private val isFolded: Boolean, private val spaces: List<PopulatedAppInfo>) : InstalledUiState {
        fun folded() = isFolded

        fun items() = spaces
    }
}

/** The pending install requests: not read yet (Idle), none (Hidden), or shown. */
sealed interface RequestInstallUiState {
    data object Idle : RequestInstallUiState

    data object Hidden : RequestInstallUiState

    data class Shown(val value: List<InstallingAppInfo>) : RequestInstallUiState
}

/** The apps of one space on its detail page, filtered by the search text. */
sealed interface AppListState {
    data object Loading : AppListState

    data object Empty : AppListState

    data class Success(val folded: Boolean, val data: List<PopulatedAppInfo>) : AppListState
}

/** The pending plugin-APK requests. */
sealed interface PluginInstallTaskState {
    data object Loading : PluginInstallTaskState

    data object Empty : PluginInstallTaskState

    data class Success(val apps: List<PluginApkInstallingAppInfo>) : PluginInstallTaskState
}

/** The update dialog: hidden, or shown with the new version, its notes and download address. */
sealed interface AppUpdateState {
    data object Hidden : AppUpdateState

    data class Show(val versionCode: String, val content: String, val downloadUrl: String) : AppUpdateState
}
