/*
 * Watches package add, replace and remove broadcasts and keeps plugin install records and the
 * system app cache in step with them. subscribe must run before any broadcast arrives. Packages
 * whose names begin with the plugin prefix are logged to analytics. When such a package is added,
 * a pending request may be turned into stored RequestInstall rows, and the package is then
 * recorded as a PluginInstallRequest. Other packages only refresh or evict their entry in
 * SysAppCache. Database work runs in appScope on ioDispatcher, while evictions run directly in
 * onReceive.
 */
package app.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.space.DefaultSpaces
import app.analytics.AnalyticsHelper
import app.install.flow.SysAppCache
import app.data.repository.AppRepository
import app.data.repository.PluginInstallRepository
import app.data.repository.RequestInstallRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Trace as TraceUtil
import account.PluginInstallRequest
import account.RequestInstall

class PluginAppBroadcastMonitor(
    private val appContext: Context,
    appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val pluginApkRequestInstallRespository: PluginInstallRepository,
    private val requestInstallRespository: RequestInstallRepository,
    private val virtualAppInfoRespository: AppRepository,
    private val analyticsHelper: AnalyticsHelper,
) : PluginMonitor {

    private val packageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            val uri = intent?.data

            if (action == null || uri == null) {
                return
            }

            // For a data URI such as package:com.example.app, this yields com.example.app.
            val packageName = uri.schemeSpecificPart

            // The branch order matters: both plugin checks must come before the generic
            // add/replace case, or plugin packages would be classified as ordinary apps. A replace
            // counts as an add.
            val (isPlugin, isAdd) = when {
                action.contains(Intent.ACTION_PACKAGE_ADDED) && packageName.startsWith(
                    "jalbetro.plugin."
                ) -> true to true

                action.contains(Intent.ACTION_PACKAGE_REPLACED) && packageName.startsWith(
                    "jalbetro.plugin."
                ) -> true to true

                action.contains(Intent.ACTION_PACKAGE_ADDED) || action.contains(Intent.ACTION_PACKAGE_REPLACED) -> false to true

                action.contains(Intent.ACTION_PACKAGE_REMOVED) && packageName.startsWith(
                    "jalbetro.plugin."
                ) -> true to false

                action.contains(Intent.ACTION_PACKAGE_REMOVED) -> false to false

                else -> return
            }

            if (isPlugin) {
                analyticsHelper.trackPluginEvent(
                    packageName,
                    if (isAdd) "installed" else "removed")

                if (isAdd) {
                    appScope.launch(ioDispatcher) {
                        val pluginApkRequest =
                            pluginApkRequestInstallRespository.findRequestInstall(packageName)

                        if (pluginApkRequest != null) {
                            // The check uses the bitness stored with the request, not the bitness
                            // of the device.
                            val isPluginApkInstalled = SysAppCache.checkPluginInstalled(
                                appContext,
                                pluginApkRequest.pluginPkg,
                                pluginApkRequest.is64Bit
                            )

                            if (!isPluginApkInstalled) {
                                // Returning here also skips the PluginInstallRequest insert
                                // further down, which only happens when no request is found or
                                // when both checks pass.
                                return@launch
                            }

                            val virtualAppInfo = virtualAppInfoRespository.getApp(
                                pluginApkRequest.space,
                                pluginApkRequest.pkg
                            )

                            // If the target app already has a valid record, nothing more is
                            // stored.
                            if (virtualAppInfo?.valid == true) {
                                return@launch
                            }

                            // If the requested pkg is one of the DefaultSpaces names, one row is
                            // built for every name. For example, with three names, three rows
                            // share the same space and slave. Otherwise a single row is built for
                            // pkg.
                            val requestInstalls = if (DefaultSpaces.names()
                                    .contains(pluginApkRequest.pkg)
                            ) {
                                DefaultSpaces.names().map { packageName ->
                                    RequestInstall(
                                        space = pluginApkRequest.space,
                                        pkg = packageName,
                                        slave = pluginApkRequest.pluginPkg,
                                    )
                                }
                            } else {
                                listOf(
                                    RequestInstall(
                                        space = pluginApkRequest.space,
                                        pkg = pluginApkRequest.pkg,
                                        slave = pluginApkRequest.pluginPkg,
                                    )
                                )
                            }
                            requestInstallRespository.insertStoredInstalls(requestInstalls)
                        }

                        pluginApkRequestInstallRespository.insertRequestInstalls(
                            listOf(
                                PluginInstallRequest(
                                    pluginPkg = packageName,
                                )
                            )
                        )
                    }
                } else {
                    // The eviction runs synchronously on the thread that delivers the broadcast,
                    // not in the coroutine scope.
                    SysAppCache.removeCachedApp(packageName)
                }
            } else {
                if (isAdd) {
                    appScope.launch(ioDispatcher) {
                        SysAppCache.getSysAppInfo(appContext, true, packageName)
                    }
                } else {
                    SysAppCache.removeCachedApp(packageName)
                }
            }
        }
    }

    override fun subscribe() {
        TraceUtil.beginSection("PluginAppBroadcastMonitor.subscribe")
        try {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addDataScheme("package")
            }
            // On SDK 34 and later the export flag is passed explicitly, and the receiver is
            // registered as exported.
            if (Build.VERSION.SDK_INT >= 34) {
                appContext.registerReceiver(
                    packageChangeReceiver,
                    filter,
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                appContext.registerReceiver(
                    packageChangeReceiver, filter
                )
            }

            analyticsHelper.trackSubscribe()
        } finally {
            // The finally block closes the trace section even if registration throws.
            TraceUtil.endSection()
        }
    }
}
