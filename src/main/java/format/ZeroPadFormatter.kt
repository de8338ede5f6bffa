package format

import accessor.Accessor

/** Retrieves a value for the accessor and appends it to the formatted string padded with zeroes */
class ZeroPadFormatter(
    private val valueAccessor: Accessor,
    val minDigits: Int,
) : Formatter {
    init {
        // minDigits must lie in 0..9, or construction fails.
        if (minDigits < 0) {
            throw IllegalArgumentException("The minimum number of digits ($minDigits) is negative")
        }
        if (minDigits > 9) {
            throw IllegalArgumentException("The minimum number of digits ($minDigits) exceeds the length of an Int")
        }
    }

    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        // The value is truncated to Int. For example, minDigits 3 and value 7 give "007".
        val str = (valueAccessor(value) as Number).toInt().toString()
        repeat(minDigits - str.length) { builder.append('0') }
        builder.append(str)
    }
}
