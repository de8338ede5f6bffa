package welcome

import app.deviceinfo.FollowedAppInfo

/**
 * 首次引导页：可关注应用列表的加载状态。
 */
sealed interface HotAppsState {
    /** 正在加载 */
    data object Loading : HotAppsState

    /** 整块隐藏 */
    data object NotShown : HotAppsState

    /** 有可关注的应用列表 */
    data class Shown(val hotApps: List<FollowedAppInfo>) : HotAppsState {
        /** 列表为空，或至少含一个已关注的项 */
        val hasFollow: Boolean get() = hotApps.isEmpty() || hotApps.any { it.followed }
    }
}
