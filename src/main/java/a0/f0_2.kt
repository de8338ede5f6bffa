package a0

/** `a0.f0_2` is Indication. */
typealias f0_2 = androidx.compose.foundation.Indication
