package app.plugin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import app.analytics.AnalyticsHelper
import app.data.repository.AppRepository
import app.data.repository.RequestInstallRepository
import app.deviceinfo.DeviceInfoParser
import app.deviceinfo.StorageInfo
import app.deviceinfo.VirtualAppSettings
import app.deviceinfo.VirtualDeviceInfo
import app.engine.EngineLoader
import app.info.SystemAppInfo
import app.install.InstallFlags
import account.InstallStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 虚拟化引擎操作入口实现类。
 *
 * 持有 Context、IO 协程调度器与数据存储库协同工作：
 * - 通过 [EngineLoader] 转发引擎操作；
 * - 通过 [appContext] 发送包添加广播；
 * - 通过 [analyticsHelper] 记录安装/卸载等行为事件；
 * - 通过 [ioDispatcher] 将 IO 操作调度到线程池；
 * - 通过 [virtualAppInfoRespository] / [requestInstallRespository] 同步本地业务状态。
 *
 * 引擎就绪状态通过 [stateFlow] 提供，供 UI 层响应式收集。
 */
class VirtualAppManager(
    private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher, // IO 线程池，所有耗时操作在此执行
    private val analyticsHelper: AnalyticsHelper, // 行为事件上报工具
    private val virtualAppInfoRespository: AppRepository,  // 已安装应用信息存储库
    private val requestInstallRespository: RequestInstallRepository   // 安装任务记录存储库
) : VirtualAppHelper {

    /**
     * 引擎就绪状态的内部可变状态（私有）。
     *
     * true：虚拟化引擎已就绪
     * false：引擎尚未就绪
     */
    private val readyState = MutableLiveData(false)

    /**
     * 引擎就绪状态的公开只读 Flow。
     *
     * 由 [readyState] 转换而来，UI 层通过此 Flow 响应式收集引擎的就绪状态。
     */
    private val stateFlow = readyState.asFlow()
    // ── 内部辅助方法 ──────────────────────────────────────────────────────────

    /**
     * 通过引擎查询获取指定应用的 Intent。
     *
     * @param userId 目标应用的用户 ID
     * @param packageName 目标应用的包名
     * @return 引擎返回的 Intent，无结果时返回 null
     */
    suspend fun buildInstallIntent(userId: Int, packageName: String): Intent? {
        return EngineLoader.invokeEngine(39, arrayOf(packageName, userId)) as Intent?
    }

    /**
     * 处理引擎返回的安装结果。
     *
     * 记录安装结果行为事件，并根据状态码判断是否成功。
     *
     * @param userId 目标应用的用户 ID
     * @param packageName 目标应用包名
     * @param info 引擎返回的结果列表：[0] 状态码，[1] 消息；为 null 表示无数据可处理
     * @return 状态码为 1 或 -1 时返回 true；否则返回 false
     */
    suspend fun handleInstallResult(userId: Int, packageName: String, info: List<*>?): Boolean {
        if (info != null) {
            // The message in [1] is logged before [0] is parsed, so a bad status code still leaves
            // a logged event.
            analyticsHelper.logInstallResult(userId, packageName, info[1] as String)
            val code = (info[0] as String).toInt()
            return code == 1 || code == -1
        }
        return false
    }

    /**
     * 处理引擎返回的安装结果并同步本地状态。
     *
     * 处理流程：
     * 1. 上报安装结果行为事件；
     * 2. 状态码 -1：本地尚无该应用记录时发送包添加广播；
     * 3. ABI 不匹配（-113）：将安装记录状态更新为 FAIL_ABI_NOT_MATCH；
     * 4. 其他失败：将安装记录状态更新为 FAIL。
     *
     * @param userId 安装目标用户 ID
     * @param packageName 待安装的应用包名
     * @param info 引擎返回的结果列表：[0] 状态码，[1] 消息
     * @return 状态码为 1 或 -1 时返回 true
     */
    suspend fun installWithRetry(userId: Int, packageName: String, info: List<*>?): Boolean {
        // A null engine result returns false with no event logged and no record touched.
        if (info == null) return false

        // 上报安装结果行为事件
        analyticsHelper.logInstallResult(userId, packageName, info[1] as String)

        // info must hold at least two elements, and [0] must be a numeric String, or toInt throws.
        // The event has already been logged by then.
        val installed = (info[0] as String).toInt()

        // -1 counts as success here, just as in handleInstallResult, but it also goes through the
        // broadcast check above.
        if (installed == -1) {
            // 本地尚无该应用记录时发送包添加广播
            val existing = virtualAppInfoRespository.getApp(userId, packageName)
            // The add broadcast is sent only when no local app record exists, so a package that is
            // already recorded gets no second broadcast. Either way, -1 returns true.
            if (existing == null){
                // The action is prefixed with the host package name, so only receivers that
                // register for exactly this string get it. The user ID travels in the
                // "android.intent.extra.SPACE" extra, and the package name is in a "package:" data
                // URI.
                val action = "HP_${appContext.packageName}_android.intent.action.PACKAGE_ADDED"
                val addIntent = Intent(action).apply {
                    data = Uri.fromParts("package", packageName, null)
                    putExtra("android.intent.extra.SPACE", userId)
                }
                appContext.sendBroadcast(addIntent)
            }
            return true
        } else if (installed == 1) {
            return true  // 安装成功
        } else {
            // ABI 不匹配 → FAIL_ABI_NOT_MATCH；其他 → FAIL
            val newStatus = (if (installed == -113)
                InstallStatus.FAIL_ABI_NOT_MATCH
            else
                InstallStatus.FAIL                // 通用安装失败
                    ).value
            val record = requestInstallRespository.findStoredInstall(userId, packageName)
            // With no stored install request there is nothing to update, and the call still
            // returns false.
            if (record != null) {
                record.status = newStatus
                requestInstallRespository.insertStoredInstalls(listOf(record))
            }
            return false
        }
    }

    /**
     * 分发 Intent 至虚拟应用。
     *
     * 将目标 Intent 通过引擎转发至目标用户上下文中的虚拟应用。
     *
     * @param intent 要分发的目标 Intent
     * @param options 启动选项，当前不会传递给引擎
     * @param userId 目标虚拟应用的用户 ID
     */
    suspend fun dispatchIntent(intent: Intent, options: Bundle?, userId: Int) {
        EngineLoader.invokeEngine(56, arrayOf<Any?>(intent, null, userId))
    }
    // ── VirtualAppService 接口实现 ─────────────────────────────────────────────

    /**
     * 查询指定用户下的应用映射。
     *
     * 引擎操作：18
     *
     * @param userId 目标虚拟应用的用户 ID
     * @return 引擎返回的映射，无结果时返回空映射
     */
    override suspend fun queryAppMap(userId: Int): Map<Int, Map<String, List<Int>>> {
        // The cast to a generic Map is unchecked. Mismatched key or value types only fail when an
        // element is used. A null result becomes an empty map.
        return EngineLoader.invokeEngine(18, arrayOf<Any>(userId))
                as Map<Int, Map<String, List<Int>>>? ?: emptyMap()
    }

    /**
     * 更新应用可见性。
     *
     * 引擎操作：9
     * 在 IO 调度器上执行；visible 为 true 时标志位为 0，否则使用 [InstallFlags.DEFAULT]，
     * 结果交由 [installWithRetry] 处理。
     *
     * @param slave 子虚拟应用包名，为空时使用本应用包名
     * @param userId 操作目标用户 ID
     * @param targetAppId 应用包名
     * @param visible 目标可见性：true=可见；false=不可见
     * @return [installWithRetry] 的处理结果
     */
    override suspend fun updateAppVisibility(slave: String?, userId: Int, targetAppId: String, visible: Boolean): Boolean {
        // The event, the engine call and the repository work in installWithRetry all run on
        // ioDispatcher.
        return withContext(ioDispatcher) {
            // A null or empty slave falls back to the host package name, so an empty name never
            // reaches the engine.
            val slaveName = if (!slave.isNullOrEmpty()) slave else appContext.packageName
            // 上报安装从属行为事件
            analyticsHelper.logInstallSlave(userId, targetAppId, slaveName)
            // visible=true sends flags 0. Any other value sends InstallFlags.DEFAULT.
            val flags = if (visible) 0 else InstallFlags.DEFAULT
            // 提交变更至引擎
            val result = EngineLoader.invokeEngine(9, arrayOf<Any>(slaveName, targetAppId, flags, userId)) as List<*>?
            // 处理结果
            installWithRetry(userId, targetAppId, result)
        }
    }

    /**
     * 清除虚拟应用的用户数据。
     * 引擎操作：14
     *
     * @param userId 操作目标用户 ID
     * @param appId 目标应用包名
     */
    override suspend fun clearAppData(userId: Int, appId: String) {
        EngineLoader.invokeEngine(14, arrayOf<Any>(appId, userId, "clearData"))
    }

    /**
     * 强制停止虚拟应用。
     * 引擎操作：16
     *
     * @param userId 操作目标用户 ID
     * @param appId 目标应用包名
     * @return 引擎操作是否成功
     */
    override suspend fun forceStopApp(userId: Int, appId: String): Boolean {
        // A null or false engine result both give false.
        return (EngineLoader.invokeEngine(16, arrayOf<Any>(appId, userId, "forceStop")) as Boolean?) == true
    }

    /**
     * 获取虚拟应用的存储空间占用情况。
     *
     * 引擎操作：21
     *
     * @param userId 操作目标用户 ID
     * @param packageName 目标应用包名
     * @return 各类存储尺寸（字节）
     */
    override suspend fun getStorageInfo(userId: Int, packageName: String): StorageInfo? {
        val bundle = EngineLoader.invokeEngine(21, arrayOf<Any>(userId, packageName)) as Bundle?
        return bundle?.let {
            // Any size key missing from the Bundle reads as 0L.
            StorageInfo(
                installDir = it.getLong("install_dir", 0L),
                dataDir = it.getLong("data_dir", 0L),
                cacheDir = it.getLong("cache_dir", 0L),
                extPrivDir = it.getLong("ext_priv_dir", 0L),
                extMediaDir = it.getLong("ext_media_dir", 0L),
                extObbDir = it.getLong("ext_obb_dir", 0L)
            )
        }
    }

    /**
     * 获取虚拟应用的包信息。
     *
     * 引擎操作：33
     *
     * @param userId 目标用户 ID
     * @param packageName 目标应用包名
     * @param flags 查询标志位
     * @return 虚拟应用的包信息，若不可用返回 null
     */
    override suspend fun getPackageInfo(userId: Int, packageName: String, flags: Int): PackageInfo? {
        // 调用底层引擎获取包信息
        return EngineLoader.invokeEngine(33, arrayOf<Any>(packageName, flags, userId)) as PackageInfo?
    }

    /**
     * 标记虚拟化引擎已就绪。
     *
     * 依次调用引擎操作 4 与 5，随后将就绪状态置为 true。
     */
    override suspend fun markReady() {
        // Operations 4 and 5 run in order and must both return before the ready flag is set, so
        // collectors never see true early. It first waits until loadEngineAsync has loaded the engine.
        EngineLoader.awaitReady()
        EngineLoader.invokeEngine(4, arrayOf<Any>())
        EngineLoader.invokeEngine(5, arrayOf<Any>())
        // postValue delivers on the main thread, so the new value shows up asynchronously. Several
        // posts made before it runs collapse into the last one.
        readyState.postValue(true)
    }

    /**
     * 获取虚拟应用的设置信息。
     * 引擎操作：38
     *
     * @param userId 操作目标用户 ID
     * @param packageName 目标应用包名
     * @return 虚拟应用的设置
     */
    override suspend fun getAppInfo(userId: Int, packageName: String): VirtualAppSettings? {
        val info = EngineLoader.invokeEngine(38, arrayOf(packageName, userId)) as Bundle?
        return info?.let {
            // Missing int keys read as 0. clone is true only when "installedMode" equals
            // "clone" exactly; null or any other value gives false.
            VirtualAppSettings(
                pkgFlags = it.getInt("pkgFlags"),
                extFlags = it.getInt("extFlags"),
                clone = it.getString("installedMode") == "clone",
                installerPkg = it.getString("installer"),
                slavePkg = it.getString("slave"),
                label = it.getString("label")
            )
        }
    }

    /**
     * 查询可安装的应用列表。
     *
     * 对 [getUserIds] 返回的每个用户调用引擎操作 35 查询匹配的应用。
     *
     * @param context 操作上下文
     * @param filterIntent 分发 Intent 过滤条件
     * @return 包含包信息与资源引用的筛选后信息列表
     */
    override suspend fun queryInstallableApps(context: Context, filterIntent: Intent): List<SystemAppInfo> {
        // The loop runs over every user from getUserIds, so one package can appear once per user.
        // Entries are not merged.
        return buildList {
            for (userId in getUserIds()) {
                // 调用引擎查询匹配的应用包列表
                val rawList = EngineLoader.invokeEngine(35, arrayOf<Any?>(filterIntent, null, 0, userId))
                        as List<ResolveInfo>
                // 将每个包转换为应用信息对象并添加到结果中
                rawList.forEach { resolveInfo ->
                    val packageInfo = SystemAppInfo(resolveInfo.activityInfo.packageName)
                    // Each entry is loaded through the caller's PackageManager for the user ID it
                    // was found under.
                    packageInfo.load(context.packageManager, userId)
                    add(packageInfo)  // 填充完整应用信息后添加到结果列表
                }
            }
        }
    }

    /**
     * 获取指定用户下的包名列表。
     *
     * @param userId 目标虚拟应用的用户 ID
     * @return 该用户下虚拟化应用的包名列表
     */
    override suspend fun getPackageNames(userId: Int): List<String> {
        // Non-String elements are dropped, and a null result gives an empty list.
        val raw = EngineLoader.invokeEngine(37, arrayOf<Any>(0, userId)) as List<*>?
        return raw.orEmpty().filterIsInstance<String>()
    }

    /**
     * 获取虚拟化引擎管理的用户 ID 列表。
     *
     * 引擎查询操作：197
     *
     * @return 受管用户 ID 列表（IntArray 转 List<Int>），无结果时为空列表
     */
    override suspend fun getUserIds(): List<Int> {
        // Example: an IntArray of [0, 10] becomes the list [0, 10]. Null gives an empty list.
        val ids = EngineLoader.queryEngine(197, emptyArray<Any?>()) as IntArray?
        return ids?.toTypedArray()?.toList() ?: emptyList()
    }

    /**
     * 查询指定包的冻结状态。
     *
     * 引擎操作：19
     *
     * @param userId 目标用户 ID
     * @param packageName 待检查的包名
     * @return 引擎返回 true 时为 true，否则 false
     */
    override suspend fun isAppFrozen(userId: Int, packageName: String) =
        (EngineLoader.invokeEngine(19, arrayOf<Any>(packageName, userId)) as Boolean?) == true

    /**
     * 对指定用户下的每个包名依次调用 [prepareLaunch]。
     *
     * @param userId 操作目标用户 ID
     */
    override suspend fun refreshPackages(userId: Int) {
        // Each package name gets one event and one call to operation 12. An empty list does
        // nothing.
        getPackageNames(userId).forEach { appId -> prepareLaunch(userId, appId) }
    }

    /**
     * 获取虚拟化引擎状态 Flow。
     * 供外部收集观察引擎就绪状态。
     *
     * @return 引擎就绪时发射 true 的 Flow
     */
    override fun getStateFlow() = stateFlow

    /**
     * 查询应用阻断状态。
     *
     * 引擎操作：32
     *
     * @param userId 目标用户 ID
     * @param packageName 待检查的包名
     * @return 引擎返回 true 时为 true，否则 false
     */
    override suspend fun isAppBlocked(userId: Int, packageName: String) =
        (EngineLoader.invokeEngine(32, arrayOf<Any>(packageName, userId)) as Boolean?) == true

    /**
     * 获取虚拟应用的设备信息。
     *
     * 引擎操作：70
     *
     * @param userId 目标用户 ID
     * @param packageName 目标应用的包名
     * @return 引擎返回字符串时由 [DeviceInfoParser] 解析的结果，否则返回 null
     */
    override suspend fun getAppSource(userId: Int, packageName: String): VirtualDeviceInfo? {
        val sourceString = EngineLoader.invokeEngine(70, arrayOf<Any>(userId, packageName)) as String?
        // 尝试将返回值转换为 VirtualDeviceInfo
        return sourceString?.let { DeviceInfoParser.parse(it) }
    }

    /**
     * 查询安装了指定包名的用户 ID 列表。
     *
     * 引擎操作：198
     *
     * @param packageName 待查询的包名
     * @return 该包所属用户 ID 列表，无结果时为空列表
     */
    override suspend fun getUserIdsForPackage(packageName: String): List<Int> {
        val ids = EngineLoader.invokeEngine(198, arrayOf<Any>(packageName, false)) as IntArray?
        return ids?.toTypedArray()?.toList() ?: emptyList()
    }

    /**
     * 复制应用数据至目标应用。
     *
     * 引擎操作：10，结果交由 [handleInstallResult] 处理。
     *
     * @param sourceSlave 执行复制的源虚拟应用包名，为空时使用本应用包名
     * @param targetAppId 接收复制数据的目标包名
     * @param fromUserId 源用户 ID（当前未使用）
     * @param toUserId 目标用户 ID
     * @return 操作成功或应用已存在时返回 true
     */
    override suspend fun copyAppData(sourceSlave: String?, targetAppId: String, fromUserId: Int, toUserId: Int) =
        withContext(ioDispatcher) {
            // Same fallback as in updateAppVisibility: a null or empty sourceSlave uses the host
            // package name.
            val slaveName = if (!sourceSlave.isNullOrEmpty()) sourceSlave else appContext.packageName
            val flags = InstallFlags.DEFAULT
            analyticsHelper.logInstallSlave(toUserId, targetAppId, slaveName)
            // The call is made for toUserId. fromUserId is not passed to the engine.
            val result = EngineLoader.invokeEngine(10, arrayOf<Any>(slaveName, targetAppId, flags, toUserId)) as List<*>?
            handleInstallResult(toUserId, targetAppId, result)
        }

    /**
     * 设置虚拟应用的权限状态。
     *
     * 引擎操作：41
     *
     * @param packageName 目标包名
     * @param userId 操作用户 ID
     * @param permissionGroup 权限组标识
     * @param permissionState 权限状态
     */
    override suspend fun setPermissionState(packageName: String, userId: Int, permissionGroup: Int, permissionState: Int) {
        EngineLoader.invokeEngine(41, arrayOf<Any>(packageName, userId, permissionGroup, permissionState))
    }

    /**
     * 启动应用。
     *
     * - showBubble 为 true 时通过深链 Intent 启动；
     * - 否则通过 [buildInstallIntent] 取得 Intent 并分发，随后将本地记录标记为已启动。
     *
     * @param context Android 上下文
     * @param userId 操作目标用户 ID
     * @param id 需要启动的包名
     * @param showBubble 是否显示浮窗启动
     */
    override suspend fun launchPackage(context: Context?, userId: Int, id: String, showBubble: Boolean) {
        Log.e("TAG", "launchPkgWithCheck: $showBubble")
        if (showBubble) {
            val intent = Intent("com.example.virtual.launcher").apply {
                // The package is pinned only when a context is given. With a null context, no
                // activity is started at all.
                context?.let { setPackage(it.packageName) }
                addCategory(Intent.CATEGORY_BROWSABLE)
                val uri = Uri.parse("app://mc.router.example/launcher/$userId/$id")
                data = uri
            }
            context?.startActivity(intent)
        } else {
            // 由引擎构建 Intent 并分发
            val intent = buildInstallIntent(userId, id)
            // When the engine returns no Intent, dispatch is skipped, but the local record is
            // still marked as launched below.
            if (intent != null) {
                dispatchIntent(intent, null, userId)
            }
            // 更新本地记录的启动状态
            val info = virtualAppInfoRespository.getApp(userId, id)
            if (info != null) {
                info.launched = true
                virtualAppInfoRespository.insertApps(listOf(info))
            }
        }
    }

    /**
     * 上报卸载行为事件后调用引擎操作 12。
     *
     * @param userId 操作目标用户 ID
     * @param id 目标包名
     */
    override suspend fun prepareLaunch(userId: Int, id: String) {
        val record = virtualAppInfoRespository.getApp(userId, id)
        // Falls back to the host package name both when there is no record and when the record's
        // slave is null.
        val slave = record?.slave ?: appContext.packageName
        // 上报卸载事件
        analyticsHelper.logUninstallEvent(userId, id, slave)
        EngineLoader.invokeEngine(12, arrayOf<Any>(id, userId))
    }

    /**
     * 清除虚拟应用的缓存数据。
     * 引擎操作：15
     *
     * @param userId 操作目标用户 ID
     * @param appId 目标应用包名
     */
    override suspend fun clearCache(userId: Int, appId: String) {
        EngineLoader.invokeEngine(15, arrayOf<Any>(appId, userId, "clearCache"))
    }

    /**
     * 查询指定用户下的缓存大小。
     *
     * 引擎操作：20
     *
     * @param userId 操作目标用户 ID
     * @param type 查询类型
     * @return 缓存大小（字节），无结果时为 0
     */
    override suspend fun getCacheSize(userId: Int, type: Int): Long {
        // A null engine result gives 0L.
        return EngineLoader.invokeEngine(20, arrayOf<Any>(userId, type)) as Long? ?: 0L
    }

    /**
     * 重置应用至初始安装状态。
     *
     * 引擎操作：69
     *
     * @param userId 操作目标用户 ID
     * @param packageName 待重置的包名
     */
    override suspend fun resetAppState(userId: Int, packageName: String) {
        // This operation, like 21 and 70, takes userId before packageName. Most other operations
        // take the package name first.
        EngineLoader.invokeEngine(69, arrayOf(userId, packageName))
    }
}
