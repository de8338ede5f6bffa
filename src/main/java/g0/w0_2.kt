package g0

/** `g0.w0_2` is RowScope. */
typealias w0_2 = androidx.compose.foundation.layout.RowScope
