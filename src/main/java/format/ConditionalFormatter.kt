package format

import accessor.Accessor

/** Executes the first sub-formatter whose condition returns true */
class ConditionalFormatter(
    private val branches: List<Pair<Accessor, Formatter>>,
) : Formatter {
    override fun format(
        value: Any?,
        builder: Appendable,
        negative: Boolean,
    ) {
        // The first true predicate wins. If none holds, nothing is appended.
        branches.firstOrNull { (pred, _) -> pred(value) as Boolean }?.second?.format(value, builder, negative)
    }
}
