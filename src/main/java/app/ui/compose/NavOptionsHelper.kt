package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow as h0_2
import kotlinx.coroutines.launch
import androidx.navigation.NavController as m1_2
import androidx.navigation.NavOptions as o1_2
import androidx.navigation.NavOptionsBuilder as p1_2
import androidx.navigation.navOptions

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main);

/**
 * Shared by every receiver: a call on one controller suppresses calls on any other until this job
 * ends.
 */
private var debounceJob: Job? = null

/**
 * 扩展：在独立的协程作用域中发射 value，无需生命周期作用域
 */
fun <T> h0_2<T>.collectIn(value: T) {
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        emit(value)
    }
}

/**
 * 构建导航选项：若目的地存在路由，则弹出到该路由
 * @receiver 导航控制器
 */
val m1_2.navOptionsPopUpTo: o1_2
    get() = navOptions {
        this@navOptionsPopUpTo.navOptionsPopUpTo(this)
    }

/**
 * 若目的地存在路由，则在 block 中弹出到该路由
 * @receiver 导航控制器
 * @param block
 */
private fun m1_2.navOptionsPopUpTo(block: p1_2) {
    // When either call yields null, block is left unchanged and the options carry no pop-up.
    // The builder's setters in the compiled names' order: c = inclusive, d = saveState. Popping up
    // to the current destination with its state saved keeps it, so the new page goes on top.
    this.currentDestination?.route?.let { route ->
        block.popUpTo(route) {
            saveState = true
        }
    }
}


/**
 * 构建导航选项：若目的地存在路由，则弹出到该路由，并设置 c(true)、d(false)
 * @receiver 导航控制器
 */
val m1_2.navOptionsPopUpToSaved: o1_2
    get() = navOptions {
        this@navOptionsPopUpToSaved.navOptionsPopUpToSaved(this)
    }

/**
 * 若目的地存在路由，则在 block 中弹出到该路由
 * @receiver 导航控制器
 * @param block
 */
private fun m1_2.navOptionsPopUpToSaved(block: p1_2) {
    this.currentDestination?.route?.let { route ->
        block.popUpTo(route) {
            inclusive = true
            saveState = false
        }
    }
}

/**
 * 执行 G()，之后 1 秒内忽略重复调用
 */
fun m1_2.resetAfterDelay() {
    // 如果当前已有延迟任务在运行 避免重复执行
    if (debounceJob?.isActive == true) {
        return
    }

    // The job stays active through G() and the 1000 ms delay, so calls in that span return early.
    debounceJob = scope.launch {
        popBackStack()
        delay(1000)
        debounceJob = null
    }
}

/** navOptionsPopUpTo as the screens call it with the controller as argument. */
fun navOptionsPopUpTo(navController: m1_2): o1_2 = navController.navOptionsPopUpTo

/** The helpers as the screens call them, by object name. */
object NavOptionsHelper {
    /** Options of a screen's navigate(): pop up to the current destination. */
    fun defaultNavOptions(navController: m1_2): o1_2 = navController.navOptionsPopUpTo

    fun navOptionsPopUpTo(navController: m1_2): o1_2 = navController.navOptionsPopUpTo

    fun navOptionsPopUpToSaved(navController: m1_2): o1_2 = navController.navOptionsPopUpToSaved

    fun resetAfterDelay(navController: m1_2) = navController.resetAfterDelay()
}
