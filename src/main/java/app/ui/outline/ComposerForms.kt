package app.ui.outline

import androidx.compose.ui.Modifier
import i1.l_2

// The composer-passing form in which the Compose-compiler output (app/widget/row/WeRow.kt) calls
// WeOutline; colours are packed Color values and the masks are the compiler's.
fun WeOutline(
    modifier: Modifier?,
    color: Long,
    splitColor: Long,
    shape: OutlineShape,
    composer: l_2,
    changed: Int,
    defaultMask: Int,
) = OutlineCalls.weOutline(modifier, color, splitColor, shape, composer.c, changed, defaultMask)
