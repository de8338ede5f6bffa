package app.engine

/**
 * 引擎运行状态
 */
sealed class EngineState {
    /** 未知 */
    data object Unknown : EngineState()

    /** 加载中 */
    data object Loading : EngineState()

    /** 加载完成 */
    data object Loaded : EngineState()

    /** 引擎已创建 */
    data object Created : EngineState()

    /** 引擎已附着 */
    data object Attached : EngineState()
}
