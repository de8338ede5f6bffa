@file:JvmName("d_2")

package cm

import kotlin.math.roundToInt

/** Adapter: `cm.d_2.L0` is kotlin.math's Float.roundToInt. */
fun L0(value: Float): Int = value.roundToInt()
