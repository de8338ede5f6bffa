/*
 * Presents an enum constant array as a read-only list that finds elements by ordinal in constant
 * time, and is written out in serialized form as SerializedEnumEntries.
 */
package enums

import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // Check by identity
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // An element counts as found only if its own ordinal slot holds that same instance, so the
        // array must be in ordinal order.
        if (entries.getOrNull(ordinal) === element) {
            return ordinal
        }
        return -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
