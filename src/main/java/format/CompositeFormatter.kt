/*
 * Runs each formatter in list order against the same builder, so their outputs concatenate.
 */
package format

/** Executes sub-formatters in sequence */
class CompositeFormatter(
    private val formatters: List<Formatter>,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        formatters.forEach { it.format(value, builder, negative) }
    }
}
