/*
 * Keeps the stored app, space and pending-install records in step with install and removal
 * broadcasts for apps inside numbered spaces. subscribe registers the receiver for two actions
 * built from a prefix and this app's own package. onReceive checks each intent, then moves the
 * repository work into a coroutine on the IO dispatcher. An install asks the engine for the app's
 * details, stores the space and the app, deletes its pending request and posts the app to
 * installResult, which is exposed as installState. A removal deletes the request and the app row
 * and posts to uninstallResult; no events are handled until subscribe has run.
 */
package app.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.data.repository.AppRepository
import app.data.repository.RequestInstallRepository
import app.data.repository.SpaceInfoRepository
import app.engine.EngineLoader
import account.InstallStatus
import app.info.VirtualAppInfo
import account.RequestInstall
import account.SpaceInfo
import app.analytics.AnalyticsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Trace as Tracer

class VirtualAppBroadcastMonitor
constructor(
    private val appContext: Context,
    appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppInfoRespository: AppRepository,
    private val requestInstallRespository: RequestInstallRepository,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val analyticsHelper: AnalyticsHelper
) : VirtualAppMonitor {

    // Both start at null, so a collector of installState first sees null. postValue hands results
    // from background coroutines to the main thread, and if several are posted before it runs,
    // only the last is delivered.
    private val uninstallResult = MutableLiveData<VirtualAppInfo?>(null)
    private val installResult = MutableLiveData<VirtualAppInfo?>(null)

    private val uninstallState = uninstallResult.asFlow()
    override val installState = installResult.asFlow()

    companion object {
        // Both registered actions begin with this prefix, but onReceive matches them only by the
        // standard action name they contain.
        private const val HP_PREFIX = "HP"
    }

    // Receives package added/removed broadcasts for apps inside virtual spaces
    private val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                val packageName = intent?.data?.schemeSpecificPart
                // A missing extra gives -1, which the check below rejects along with any other
                // negative space.
                val space = intent?.getIntExtra("android.intent.extra.SPACE", -1) ?: -1

                if (action == null || packageName == null) {
                    return
                }
                if (TextUtils.isEmpty(packageName) || space < 0) {
                    return
                }

                // Matching with contains rather than equality lets the prefixed actions from
                // subscribe, such as "HP_<this package>_android.intent.action.PACKAGE_ADDED",
                // count as events. Any other action yields false to false, and the intent is
                // ignored.
                val (isAappEvent, isInstall) =
                    when {
                        action.contains("android.intent.action.PACKAGE_ADDED") -> true to true
                        action.contains("android.intent.action.PACKAGE_REMOVED") -> true to false
                        else -> false to false
                    }

                if (isAappEvent) {
                    analyticsHelper.logMonitorEvent(
                        space,
                        packageName,
                        if (isInstall) "installed" else "removed"
                    )

                    if (isInstall) {
                        // The engine call and the repository writes run off the main thread, so
                        // onReceive returns at once.
                        appScope.launch(ioDispatcher) {
                            // ask the engine for the installed app's details
                            val bundle =
                                EngineLoader.invokeEngine(
                                    38,
                                    arrayOf(packageName, space)
                                ) as
                                    Bundle?
                            val label = bundle?.getString("label") ?: "Unknown"
                            // If the bundle has no "installedMode" entry, the default "clone"
                            // makes clone true. If the engine returned no bundle at all, this is
                            // null and clone becomes false.
                            val installedMode = bundle?.getString("installedMode", "clone")
                            // With no "slave" entry, this app's own package name is stored.
                            val slave = bundle?.getString("slave") ?: appContext.packageName

                            // Starts from the stored row for this space and package when there is
                            // one. Otherwise it builds a new one whose icon path is
                            // filesDir/images/icon_ followed by the package name.
                            val item =
                                virtualAppInfoRespository.getApp(space, packageName)
                                    ?: VirtualAppInfo(
                                        space = space,
                                        packageName = packageName,
                                        icon =
                                            appContext.filesDir.absolutePath +
                                                "/images/icon_" +
                                                packageName
                                    )

                            // The space is recorded before the app that belongs to it is written.
                            spaceInfoRespository.insertSpaces(
                                listOf(
                                    SpaceInfo(
                                        space = space
                                    )
                                )
                            )

                            item.clone = installedMode == "clone"
                            item.status = InstallStatus.SUCCESS.value
                            item.label = label
                            item.slave = slave

                            virtualAppInfoRespository.insertApps(listOf(item))
                            // Once the app is stored as installed, the pending request for the
                            // same space and package is deleted.
                            requestInstallRespository.deleteStoredInstalls(
                                listOf(
                                    RequestInstall(
                                        space = space,
                                        pkg = packageName
                                    )
                                )
                            )

                            installResult.postValue(item)
                        }
                    } else {
                        appScope.launch(ioDispatcher) {
                            // Removal matches records by space and package only, and the posted
                            // info carries just those two fields.
                            requestInstallRespository.deleteStoredInstalls(
                                listOf(
                                    RequestInstall(
                                        space = space,
                                        pkg = packageName
                                    )
                                )
                            )
                            virtualAppInfoRespository.deleteApps(
                                listOf(
                                    VirtualAppInfo(
                                        space = space,
                                        packageName = packageName
                                    )
                                )
                            )
                            uninstallResult.postValue(
                                VirtualAppInfo(
                                    space = space,
                                    packageName = packageName
                                )
                            )
                        }
                    }
                }
            }
        }

    override fun subscribe() {
        // The try/finally pairs endSection with beginSection even if building the filter or
        // registering throws.
        Tracer.beginSection("VirtualAppBroadcastMonitor.subscribe")
        try {
            val filter = IntentFilter()
            val aappActionInstalled =
                HP_PREFIX + "_" + appContext.packageName + "_" +
                    Intent.ACTION_PACKAGE_ADDED
            val aappActionRemoved =
                HP_PREFIX + "_" + appContext.packageName + "_" +
                    Intent.ACTION_PACKAGE_REMOVED
            filter.addAction(aappActionInstalled)
            filter.addAction(aappActionRemoved)
            // With a data scheme set, only intents whose data is a package: URI match; onReceive
            // reads the package name from that URI.
            filter.addDataScheme("package")
            // The engine sends these from inside this app, so no other app may reach the receiver.
            ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            analyticsHelper.logSubscribe()
        } finally {
            Tracer.endSection()
        }
    }
}
