@file:JvmName("ShapeCalls")

package p0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// RoundedCornerShape(Dp), whose JVM name is mangled, under a plain name for the Java adapter g_2.
@JvmName("roundedCornerShape")
fun roundedCornerShapeCall(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
