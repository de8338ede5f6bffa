/*
 * Matches one fixed string whose length is the declared matcher length, comparing the given input
 * slice exactly.
 */
package app.parser

class LiteralMatcher(
    private val expected: String
) : Matcher(length = expected.length, description = "the predefined string $expected") {
    override fun match(context: Any?, input: CharSequence, start: Int, end: Int): ParseFailure? {
        val s = input.subSequence(start, end).toString()
        // Null means a match; any other text, including a case difference, fails.
        return if (s == expected) {
            null
        } else {
            ParseFailure.ExpectedLiteral(expected)
        }
    }
}
