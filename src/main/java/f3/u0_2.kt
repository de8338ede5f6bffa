package f3

/** `f3.u0_2` is TextStyle. */
typealias u0_2 = androidx.compose.ui.text.TextStyle
