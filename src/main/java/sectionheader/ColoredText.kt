package sectionheader

import androidx.compose.ui.Modifier
import e1.f3_2
import i1.l_2

// Text in the given colour (a packed Color), in the form SectionHeaderKt calls it: text, modifier
// and colour keep their change bits, every other Text parameter takes its default.
fun ColoredText(text: String, modifier: Modifier, color: Long, composer: l_2, changed: Int, defaultMask: Int) {
    f3_2.b(
        text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, changed and 0x3fe, 0, 0x1fff8 or (defaultMask and 7)
    )
}
