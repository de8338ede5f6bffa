/*
 * Sets up the app process, decides per process what to start, and owns an app-open ad flow and the
 * Coil image loader. Config and process helpers start in attachBaseContext; onCreate then
 * registers lifecycle observers, runs bootstrap, and, only in the main process, loads the engine,
 * creates the ad manager and waits for user data before starting crash and tracking SDKs.
 * Activity-start callbacks record the foreground activity, and the process onStart may show an
 * app-open ad over it. AppOpenAdManager loads with a three-unit fallback, keeps an ad for four
 * hours, shows it once, then reloads.
 */
package com.jalbetro.droid.gp

import analytics.AppTracker
import analytics.ProfileVerifierLogger
import android.app.Activity
import app.engine.EngineLoader
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.ComposeApplication as RecentSearchDaoImpl
import config.AppConfig
import core.AppBootstrap
import belvera.android.library.BelveRa
import app.data.repository.UserDataRepository as AdDao
import delegate.AppDelegate
import dagger.Lazy as LazyInstance
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import process.ProcessHelper
import profile.ProfileSetup
import app.security.RandomSource

class ComposeApp : RecentSearchDaoImpl(), coil.ImageLoaderFactory, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    /**
     * Written only by onActivityStarted while no ad is on screen; onStart shows the ad over this
     * activity.
     */
    private var currentActivity: Activity? = null

    /**
     * Resolved on first isMainProcess call and cached for the process lifetime.
     */
    private val isMainProcessLazy by lazy { checkMainProcess() }

    /**
     * Not assigned in this class; it must be set before collectUserData runs, since reading an
     * unset lateinit throws.
     */
    lateinit var userDataRepository: AdDao

    /**
     * Stays null outside the main process, so every `?.` ad call here does nothing there.
     */
    private var adManager: AppOpenAdManager? = null

    val initializer = AppDelegate()
    /**
     * SupervisorJob keeps a failing child, such as the engine load, from cancelling the user-data
     * collector or ad coroutines.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Star-projected; installProfile casts the resolved value to ProfileVerifierLogger.
     */
    lateinit var profileVerifierLogger: LazyInstance<*>

    /**
     * Runs before onCreate, so AppConfig and ProcessHelper are ready before checkMainProcess or
     * any config read.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initSdks()
        registerInitializer()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Copied to a local so the coroutine shows the ad over the activity seen now, even if
        // currentActivity changes meanwhile.
        val aCurAct = currentActivity
        if (aCurAct != null && AppConfig.isAppOpenAdEnabled()
            && currentActivity !is RouterActivity  // 当前为 RouterActivity 时跳过
        ) {
            applicationScope.launch {
                try {
                    val userData =
                        withContext(Dispatchers.IO) { userDataRepository.isAppOpenAdAllowed() }
                    if (!userData || adManager == null) return@launch

                    // Example: chance 0.5, draw 0.7, skipped, chance becomes 0.6; next draw 0.55
                    // is below 0.6, so the ad shows and chance resets to 0.5. Once chance reaches
                    // 1.0, every nextFloat draw in [0,1) passes.
                    val fps = RandomSource.instance.random.nextFloat()
                    // 随机值未低于展示阈值时不展示，并提高下次的阈值
                    if (fps >= AppConfig.appOpenAdChance()) {
                        AppConfig.setAppOpenAdChance(AppConfig.appOpenAdChance() + 0.1f)
                        return@launch
                    }

                    // 展示前将阈值重置为0.5
                    AppConfig.setAppOpenAdChance(0.5f)
                    // Shown on the main thread; showAd discards the completion callback.
                    withContext(Dispatchers.Main) { adManager!!.showAd(aCurAct) }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun initSdks() {
        AppConfig.init(this)
        ProcessHelper.init(this)
    }

    /**
     * The lazy logger is resolved only in the main process.
     */
    fun installProfile() {
        if (isMainProcess()) {
            ProfileSetup.install(this)
            (profileVerifierLogger.get() as ProfileVerifierLogger).log()
        }
    }

    fun initAdManager() {
        adManager = AppOpenAdManager()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen, newly started activities are not recorded.
        adManager?.let {
            if (!it.isShowingAd) {
                currentActivity = activity
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        // Callbacks and the process observer are registered before bootstrap so later starts are
        // seen; main-process work runs last.
        super<RecentSearchDaoImpl>.onCreate()

        registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        AppBootstrap.init(this)

        installProfile()

        startInitializer()

        if (isMainProcess()) {
            onMainProcessStart()
            initAdManager()
            collectUserData()
        }
    }

    fun showSplashAd(activity: Activity, onCurLoadFailed: () -> Unit) {
        // Starts with the primary unit; onCurLoadFailed fires only after all three units fail.
        adManager?.loadAd(activity, AppConfig.adUnitPrefix() + AppConfig.appOpenUnitId(), onCurLoadFailed)
    }

    fun isAdAvailable(): Boolean {
        return adManager?.isAdAvailable() ?: false
    }

    fun isMainProcess(): Boolean = isMainProcessLazy

    fun onMainProcessStart() {
        // The engine is installed from the app's files and attached before any screen waits for it.
        applicationScope.launch {
            // attach follows the load call within the same background coroutine.
            EngineLoader.loadEngineAsync(dataDir, this@ComposeApp, true)
            EngineLoader.attach(this@ComposeApp)
        }
    }

    private fun checkMainProcess(): Boolean {
        // The main process is the one named like applicationInfo.processName; other processes
        // carry different names.
        val packName = applicationInfo.processName
        return packName == ProcessHelper.getProcessName(Process.myPid())
    }

    fun registerInitializer() {
        // Called from attachBaseContext, so the delegate is attached before startInitializer calls
        // its onCreate in onCreate.
        initializer.attach(this)
    }

    fun startInitializer() {
        initializer.onCreate()
    }

    /**
     * Builds the disk cache capped at 3% of the disk space under cacheDir/image_coil.
     */
    private fun createImageLoader(): coil.disk.DiskCache {
        return coil.disk.DiskCache.Builder()
            .maxSizePercent(0.03)
            .directory(cacheDir.resolve("image_coil"))
            .build()
    }

    override fun newImageLoader(): coil.ImageLoader {
        // respectCacheHeaders(false) stores images on disk regardless of HTTP cache headers; the
        // diskCache lambda defers creating the cache.
        return coil.ImageLoader.Builder(this)
            .crossfade(true)
            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
            .diskCache { createImageLoader() }
            .respectCacheHeaders(false)
            .logger(coil.util.DebugLogger())
            .build()
    }

    fun showAppOpenAd(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        adManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /**
     * 收集用户数据，条件满足后初始化第三方SDK并停止收集.
     */
    fun collectUserData() {
        // collectLatest skips emissions until one has the SDK enabled and ProcessHelper allows it;
        // cancelling the coroutine's own context then ends collection, so the SDKs start at most
        // once.
        applicationScope.launch {
            userDataRepository
                .observeUserData()
                .collectLatest { userData ->
                    if (userData.isSdkEnabled() && ProcessHelper.isSdkAllowed()) {
                        // 顺序：Ca -> Ap
                        initializeCa()
                        initializeAp()
                        // 初始化完成后停止收集
                        this@launch.coroutineContext.cancel()
                    }
                }
        }
    }

    // 崩溃监控
    private fun initializeCa() {
        // Crash monitoring is initialised with the configured project id and key, then started
        // through the application context.
        BelveRa
            .initialize(
                this,
                BelveRa.Project(AppConfig.belveRaProjectId(), AppConfig.belveRaProjectKey())
            )
        BelveRa.getInstance(applicationContext).start()
    }

    private fun initializeAp() {
        AppTracker.start(this)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Tracks one cached ad plus the loading and showing flags that keep loads and shows from
     * overlapping.
     */
    class AppOpenAdManager {
        private var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null

        // 当前加载请求是否正在进行中
        var isLoadingAd = false

        // 广告当前是否处于全屏显示的状态
        var isShowingAd = false

        // 加载广告完成的时间
        var loadTime: Long = 0

        /**
         * 加载广告
         */
        fun loadAd(
            context: Context,
            unitId: String = AppConfig.adUnitPrefix() + AppConfig.appOpenUnitId(),
            onCurLoadFailed: () -> Unit = {},
        ) {
            // 不要覆盖加载进行中的请求和之前的开屏广告资源
            if (isLoadingAd || isAdAvailable()) {
                // A load in flight or a fresh cached ad blocks a new request.
                return
            }

            isLoadingAd = true
            val request = com.google.android.gms.ads.AdRequest.Builder().build()
            // Result arrives later through the callback; both branches clear isLoadingAd.
            com.google.android.gms.ads.appopen.AppOpenAd.load(
                context,
                unitId,
                request,
                object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                        isLoadingAd = false

                        val p = AppConfig.adUnitPrefix()
                        val ca = p + AppConfig.appOpenUnitId()
                        // 加载失败时依次改用备用广告位
                        when (unitId) {
                            ca -> {
                                loadAd(
                                    context,
                                    p + AppConfig.appOpenBackupUnitId(),
                                    onCurLoadFailed,
                                )
                            }

                            p + AppConfig.appOpenBackupUnitId() -> {
                                loadAd(
                                    context,
                                    p + AppConfig.appOpenLastUnitId(),
                                    onCurLoadFailed,
                                )
                            }

                            else -> {
                                onCurLoadFailed.invoke()
                            }
                        }
                    }

                    override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Millisecond timestamp read by wasLoadedWithinHours.
                        loadTime = Date().time
                    }
                })
        }

        /**
         * 检查上次加载了一个广告的给定持续时间内，是否可以显示广告
         */
        fun isAdAvailable(): Boolean = appOpenAd != null && wasLoadedWithinHours(4)

        /**
         * 展示开屏广告
         */
        fun showAd(context: Activity) {
            // Shows without caring when the ad closes.
            showAdIfAvailable(
                context,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {}
                }
            )
        }

        /**
         * 如果可用，则显示开屏广告
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener,
        ) {
            // 如果广告已在播出，不显示另一个广告
            if (isShowingAd) {
                return
            }

            // 如果当前广告资源不可用时，就通知OnShowAdCompleteListener并重新加载广告
            if (!isAdAvailable()) {
                // The listener is called at once so the caller can continue, then a reload from
                // the primary unit starts.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }

            // 设置全屏内容的Callback
            appOpenAd?.setFullScreenContentCallback(object : com.google.android.gms.ads.FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad prevents showing it twice; the next loadAd then proceeds.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    // 展示完成后会预先加载后续可能的广告资源
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    // Same cleanup as dismissal, so a failed show also leads to a reload.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                }
            })

            // Set before show so calls made while it is opening return early.
            isShowingAd = true
            appOpenAd?.show(activity)
        }

        fun wasLoadedWithinHours(hours: Long): Boolean {
            // Example: loaded 3 h ago gives 10,800,000 ms, less than 4 × 3,600,000 = 14,400,000,
            // so true; at 5 h it is false.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * hours
        }
    }
}
