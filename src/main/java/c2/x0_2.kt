@file:JvmName("x0_2")

package c2

/** Adapter: `c2.x0_2.a()` is Compose's Path() factory. */
fun a(): m3_2 = m3_2()
