package format

/** A part of a format: appends the text for [value]; [negative] says an outer part already wrote '-'. */
interface Formatter {
    fun format(value: Any?, builder: Appendable, negative: Boolean)
}
