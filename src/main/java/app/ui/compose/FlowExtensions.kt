package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * 只有在存在至少一个订阅者的情况下 才开始将流与给定的实际作用域关联起来
 */
fun <T> Flow<T>.stateInWhileSubscribed(
    scope: CoroutineScope,
    initialValue: T,
    timeoutMillis: Long = 5_000,
) = stateIn(
    scope,
    SharingStarted.WhileSubscribed(timeoutMillis),
    initialValue,
)
