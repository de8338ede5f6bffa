package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import na.a_2
import na.h_2

object LoaderLocals {
    /**
     * Each call without an argument creates a new static local whose default is null.
     */
    fun withLocal(
        local: ProvidableCompositionLocal<h_2?> = staticCompositionLocalOf { emptyLoader() },
    ): ProvidableCompositionLocal<h_2?> = local

    fun emptyLoader(): h_2? = null

    /**
     * When nothing was provided, the loader from a_2.a for the current context is used instead.
     */
    @Composable
    @ReadOnlyComposable
    fun resolveLoader(
        local: ProvidableCompositionLocal<h_2?>,
    ): h_2 = local.current ?: a_2.a(LocalContext.current)
}
