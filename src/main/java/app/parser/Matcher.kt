/*
 * Sealed base for matchers, each with an optional length, description and match check.
 */
package app.parser

sealed class Matcher(
    open val length: Int?,
    val description: String
) {
    abstract fun match(context: Any?, input: CharSequence, start: Int, end: Int): ParseFailure?
}
