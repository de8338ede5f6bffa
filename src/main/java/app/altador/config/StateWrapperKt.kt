package app.altador.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 状态包装容器，用于统一处理 loading/error/empty/content 状态切换。
 *
 * @param isLoading 是否正在加载
 * @param isError 是否发生错误
 * @param isEmpty 是否数据为空
 * @param onRetry 默认 error 内容被点击时的「重试」回调
 * @param errorContent 自定义 error 状态下显示的内容，为 null 时使用默认实现
 * @param emptyContent 自定义 empty 状态下显示的内容，为 null 时使用默认实现
 * @param loadingContent 自定义 loading 状态下显示的内容，为 null 时使用默认实现
 * @param content 正常数据状态下显示的内容
 */
@Composable
fun StateWrapper(
    isLoading: Boolean = false,
    isError: Boolean = false,
    isEmpty: Boolean = false,
    onRetry: (() -> Unit)? = null,
    loadingContent: (@Composable () -> Unit)? = null,
    errorContent: (@Composable () -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Order sets precedence: loading beats error, error beats empty, and content shows only when
    // all three flags are false.
    when {
        isLoading -> {
            (loadingContent ?: { SttLoadingIndicator() })()
        }

        isError -> {
            (errorContent ?: {
                // 默认 error 实现，提供简单的重试入口
                Box(
                    modifier = Modifier.fillMaxSize().clickable(onClick = { onRetry?.invoke() }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "加载失败，点击重试")
                }
            })()
        }

        isEmpty -> {
            (emptyContent ?: { SttEmptyIndicator() })()
        }

        else -> {
            content()
        }
    }
}
