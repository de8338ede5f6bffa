package com.jalbetro.droid.gp.splash

/** What the launcher shows: loading, or ready (online once the start-up check passed). */
sealed interface SplashUiState {
    data object Loading : SplashUiState

    data class Success(val isOnline: Boolean) : SplashUiState
}
