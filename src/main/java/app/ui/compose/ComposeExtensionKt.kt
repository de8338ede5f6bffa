/*
 * Modifier helpers for Compose: a click handler that drops taps arriving too soon after the last
 * accepted one, a chooser that applies one of two modifier blocks by a Boolean, and a check for
 * inspection mode. The debounced click keeps its last accepted time in remembered state that is
 * not keyed, so that time survives a change of onClick or debounceMillis.
 */
package app.ui.compose

import a0.f0_2
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import e0.m_2

@Composable
fun Modifier.clickableDebounce(
    debounceMillis: Long = 300,
    indication: f0_2? = LocalIndication.current,
    onClick: () -> Unit,
): Modifier {
    // 使用 remember 保存上次点击时间
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { m_2.a() }

    // 设置防抖逻辑
    val onClick = remember(debounceMillis, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With the default 300 ms, a tap at 1000 passes and one at
            // 1300 is dropped. A tap at 1301 passes and becomes the new reference. The first tap
            // passes because the stored time starts at 0.
            if (currentTime - lastClickTime.longValue > debounceMillis) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    }

    // 应用防抖点击行为
    return clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * @description: 根据 condition 显示不同的 Modifier
 * @param: condition 条件
 * @param: onTrue 条件满足时应用的 Modifier
 * @param: onFalse 条件不满足时应用的 Modifier
 */
@Composable
fun Modifier.ifCondition(
    condition: Boolean,
    onTrue: @Composable Modifier.() -> Modifier,
    onFalse: @Composable Modifier.() -> Modifier = { this }
): Modifier = if (condition) onTrue() else onFalse()

/**
 * 判断预览模式
 */
@Composable
fun isPreview(): Boolean = run {
    LocalInspectionMode.current
}
