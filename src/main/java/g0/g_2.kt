package g0

/** `g0.g_2` is BoxScope. */
typealias g_2 = androidx.compose.foundation.layout.BoxScope
