package g0

/** Adapter: `g0.n0_2` is PaddingValues. */
typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
