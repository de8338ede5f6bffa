package app.validation

/**
 * Checks on what the account screens let through: an e-mail address, a password of 6 to 20
 * printable ASCII characters without spaces, and text-field edits (the same characters, up to 20).
 */
object Validators {
    private val email = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val input = Regex("^[!-~]{0,20}$")

    fun isValidEmail(text: String): Boolean = email.matches(text)

    fun isValidPassword(text: String): Boolean = text.length >= 6 && input.matches(text)

    fun isValidInput(text: String): Boolean = input.matches(text)
}

fun String.isValidEmail(): Boolean = Validators.isValidEmail(this)
