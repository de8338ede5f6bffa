package enums

/**
 * Serialized form of [EnumEntriesList]: keeps only the enum class and
 * rebuilds the entries from its constants when read back.
 */
class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : java.io.Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * When read back, this becomes a new list over the enum's constants in ordinal order.
     */
    private fun readResolve(): Any = enumEntriesOf(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
