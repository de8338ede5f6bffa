/*
 * One-shot sign-up outcomes: an error message to show, or dismissal.
 */
package app.account

sealed class SignUpEffect {
    data class ShowError(
        val message: String,
    ) : SignUpEffect()

    object Dismissed : SignUpEffect()
}
