package app.clone.ui

import app.deviceinfo.PopulatedAppInfo

/** The search results: the spaces that hold a matching app, each with only its matching apps. */
sealed interface AppsUiState {
    data object Loading : AppsUiState
    data object Empty : AppsUiState
    data class Success(val apps: List<PopulatedAppInfo>) : AppsUiState
}
