package app.ui.icons

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import ui.theme.AppTheme

/**
 * 可旋转的图标按钮
 * @param imageVector 要旋转的图标
 * @param contentDescription 无障碍描述
 * @param onClick 按钮点击回调
 * @param enabled 按钮是否启用
 * @param tint 图标颜色
 * @param durationMillis 动画持续时间（毫秒）
 */
@Composable
fun RotateIconButton(
    imageVector: ImageVector,
    contentDescription: String,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    tint: Color = AppTheme.colors.navBarColor, // Use AppTheme color for tint
    durationMillis: Int = 1000
) {
    // The angle only grows, by 360 per click, so each click spins one full forward turn and the
    // icon always stops upright. A second click mid-spin retargets to 720 and keeps turning. The
    // angle is saved so recreation does not spin from 0.
    var rotation by rememberSaveable { mutableFloatStateOf(0f) } // init rotation

    // 旋转动画
    val animatedRotation by animateFloatAsState(
        targetValue = rotation,
        animationSpec = tween(durationMillis),
        label = ""
    )

    // 按钮图标
    IconButton(
        onClick = {
            rotation += 360f // add 360° on click for rotation
            onClick()
        },
        enabled = enabled
    ) {
        // graphicsLayer rotates only the drawing, so the button's size and touch area never
        // rotate.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.graphicsLayer(rotationZ = animatedRotation), // rotate by the animated angle
            tint = tint
        )
    }
}
