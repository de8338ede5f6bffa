package g0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** ColumnScope's align modifier (`g0.l_2.a.c` in the Compose-compiler output). */
fun ColumnScope.c(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }
