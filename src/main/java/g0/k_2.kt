package g0

/** `g0.k_2` is ColumnScope. */
typealias k_2 = androidx.compose.foundation.layout.ColumnScope
