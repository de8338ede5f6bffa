package altador

import app.altador.config.SwipeListBuilder

/** The builder a ComposeAltaDor block fills, under the name the screens give it. */
typealias ComposeAltaDorScope = SwipeListBuilder<Any?>
