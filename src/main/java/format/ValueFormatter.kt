package format

import accessor.Accessor

/** Retrieves a value for the accessor and appends it to the formatted string */
class ValueFormatter(
    private val valueAccessor: Accessor,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        // The accessor must return a CharSequence, or the cast throws.
        builder.append(valueAccessor(value) as CharSequence)
    }
}
