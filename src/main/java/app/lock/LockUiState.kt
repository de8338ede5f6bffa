package app.lock

/** What the lock screen shows: nothing yet, or the six route arguments it reads by position. */
sealed interface LockUiState {
    data object Hidden : LockUiState

    data class Shown(val data: List<String>) : LockUiState
}
