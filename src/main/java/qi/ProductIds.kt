package qi

import account.VipLevel

/**
 * Play product-id prefixes of the paid VIP levels, in level order (index 0 is VIP_LEVEL_ONE): a
 * product whose id contains "vip_level_two" sells level two.
 */
object ProductIds {
    fun get(): List<String> = VipLevel.entries.filter { it > VipLevel.VIP_LEVEL_ZERO }.map { it.name.lowercase() }
}
