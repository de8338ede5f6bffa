package account

/** Kind of VIP subscription; the server sends no other kind yet. */
enum class VipType(val value: Int) {
    VIP_TYPE_UNKNOWN(0),
}

fun vipTypeOf(value: Int): VipType = VipType.entries.firstOrNull { it.value == value } ?: VipType.VIP_TYPE_UNKNOWN
