/*
 * Prefixes the wrapped formatter's output with a sign and passes negative on, set true when '-' is
 * written.
 */
package format

import accessor.Accessor

/** Executes the sub-formatter and prepends its result with '-' or '+' as applicable */
class SignFormatter(
    private val formatter: Formatter,
    private val allSubFormatsNegative: Accessor,
    val showSign: Boolean,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        // Minus needs negative false and allSubFormatsNegative true; otherwise plus if showSign,
        // else no sign.
        val sign = if (!negative && allSubFormatsNegative(value) as Boolean) '-' else if (showSign) '+' else null
        sign?.let { builder.append(it) }
        formatter.format(value, builder, negative || sign == '-')
    }
}
