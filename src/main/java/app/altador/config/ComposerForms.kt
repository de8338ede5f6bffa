package app.altador.config

import altador.ComposeAltaDorScope
import i1.l_2

// The composer-passing form in which the Compose-compiler output (dortelix/PluginTaskScreenKt.kt)
// calls ComposeAltaDor; the mask is the compiler's.
fun ComposeAltaDor(build: (ComposeAltaDorScope) -> Unit, composer: l_2, changed: Int) =
    AltaDorCalls.composeAltaDor(build, composer.c, changed)
