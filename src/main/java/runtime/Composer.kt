package runtime

import i1.l_2

/**
 * Adapter: `runtime.Composer` is androidx.compose.runtime.Composer as the Java compiler output
 * names it (isSkipping, skipToGroupEnd); it is an i1.l_2 around the real composer.
 */
class Composer(composer: androidx.compose.runtime.Composer) : l_2(composer) {
    fun isSkipping(): Boolean = c.skipping

    fun skipToGroupEnd() = c.skipToGroupEnd()
}
