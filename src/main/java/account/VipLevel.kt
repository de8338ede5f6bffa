package account

/** VIP level granted by the server; UNKNOWN sorts below ZERO, so `level <= VIP_LEVEL_ZERO` means no VIP. */
enum class VipLevel(val value: Int) {
    VIP_LEVEL_UNKNOWN(-1),
    VIP_LEVEL_ZERO(0),
    VIP_LEVEL_ONE(1),
    VIP_LEVEL_TWO(2),
    VIP_LEVEL_THREE(3);

    val level: Int get() = value

    companion object {
        /** The level with this server code, or VIP_LEVEL_UNKNOWN. */
        fun fromValue(value: Int): VipLevel = entries.firstOrNull { it.value == value } ?: VIP_LEVEL_UNKNOWN
    }
}
