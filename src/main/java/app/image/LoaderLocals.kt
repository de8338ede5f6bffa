/*
 * Supplies a composition local holding an optional Coil ImageLoader and reads it back, falling
 * back to Coil's shared loader for the current context when the local holds null.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader

object LoaderLocals {
    /**
     * With no argument, each call creates a new static local whose default is null, so callers
     * must keep and reuse the returned instance for provide and read to match.
     */
    fun withLocal(
        local: ProvidableCompositionLocal<ImageLoader?> = staticCompositionLocalOf { emptyLoader() },
    ): ProvidableCompositionLocal<ImageLoader?> = local

    fun emptyLoader(): ImageLoader? = null

    /**
     * When nothing was provided, the loader from Coil.imageLoader for the current context is used instead.
     */
    @Composable
    @ReadOnlyComposable
    fun resolveLoader(
        local: ProvidableCompositionLocal<ImageLoader?>,
    ): ImageLoader = local.current ?: Coil.imageLoader(LocalContext.current)
}
