@file:JvmName("TextOverflowCalls")

package q3

import androidx.compose.ui.text.style.TextOverflow

// TextOverflow.Ellipsis, whose getter's JVM name is mangled, under a plain name for the Java adapter t_2.
@JvmName("ellipsis")
fun ellipsisCall(): TextOverflow = TextOverflow.Ellipsis
