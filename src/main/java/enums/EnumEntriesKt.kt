/*
 * Wraps an array of enum constants in an EnumEntriesList, taking it either directly or from a
 * provider's entries; the generic fallback always throws.
 */
package enums

import am.ComposeProducer

inline fun <T: Enum<T>> throwEntriesUnsupported(): EnumEntries<T> {
    throw NotImplementedError()
}

@Suppress("NOTHING_TO_INLINE")
inline fun <E : Enum<E>> enumEntriesFrom(entriesProvider: ComposeProducer<E>): EnumEntries<E> {
    return enumEntriesOf(entriesProvider.entries)
}

fun <E> enumEntriesOf(entries: Array<E>): EnumEntries<E>
        where E : Enum<E> {
    return EnumEntriesList(entries)
}
