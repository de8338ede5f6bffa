package config

import app.deviceinfo.PluginApkInstallingAppInfo

/** The plugin task list's state, as its screen reads it. */
sealed interface PluginTaskUiState {
    data object Loading : PluginTaskUiState
    data object Empty : PluginTaskUiState
    data class Content(val plugins: List<PluginApkInstallingAppInfo>) : PluginTaskUiState
}
