package app.ui.compose

import androidx.compose.foundation.Indication
import androidx.compose.ui.Modifier
import i1.l_2

// The composer-passing form in which the Compose-compiler output (app/widget/row/WeRow.kt) calls
// Modifier.clickableDebounce; the masks are the compiler's.
fun clickableDebounce(
    modifier: Modifier,
    debounceMillis: Long,
    indication: Indication?,
    onClick: () -> Unit,
    composer: l_2,
    changed: Int,
    defaultMask: Int,
): Modifier = ComposeCalls.clickableDebounce(modifier, debounceMillis, indication, onClick, composer.c, changed, defaultMask)
