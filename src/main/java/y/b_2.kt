package y

/** The Compose-compiler output's name for androidx.compose.animation.AnimatedContentScope. */
typealias b_2 = androidx.compose.animation.AnimatedContentScope
