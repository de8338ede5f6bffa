package format

/** Prepends the sub-formatter's output with spaces up to the specified width */
class SpacePadFormatter(
    private val formatter: Formatter,
    val width: Int,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        // Buffered to measure its length. Text already at width or longer gets no padding, e.g.
        // width 4 with "7" gives "   7".
        val sb = StringBuilder().also { formatter.format(value, it, negative) }
        val text = sb.toString()
        (1..width - text.length).forEach { _ -> builder.append(' ') }
        builder.append(text)
    }
}
