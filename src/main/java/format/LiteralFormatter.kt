/*
 * Appends fixed text, ignoring the value and the negative flag.
 */
package format

/** Appends a string directly */
class LiteralFormatter(
    private val text: String,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        builder.append(text)
    }
}
