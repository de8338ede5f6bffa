package c3

/** Adapter: `c3.b0_2` is SemanticsPropertyReceiver. */
typealias b0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
