package app.flags

/**
 * State of the code verification screen.
 */
sealed class VerifyState {
    /** No error state. */
    object NoError : VerifyState()

    /** Error state with a message to display to the user. */
    data class Error(val message: String) : VerifyState()
}
