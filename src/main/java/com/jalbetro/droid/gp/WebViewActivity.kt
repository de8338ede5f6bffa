/*
 * Opens URLs inside a navigation graph of web routes. Content builds a NavHost that starts at an
 * empty WebRoute and registers the WebRoute destinations. On its first composition it navigates
 * once to the data URI of the launching intent. A later intent is not routed into the current
 * graph. Its data goes to launch, which starts this activity again in a new task. finish also
 * removes this app's tasks that are based on this activity's class and hold no activities.
 */
package com.jalbetro.droid.gp

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.base.WebViewBaseActivity as BaseWebActivity
import theme.AppTheme
import web.WebRoute

class WebViewActivity : BaseWebActivity() {

    /**
     * Cleared after the first pass through Content, so recompositions do not navigate to the
     * intent data again.
     */
    private var pendingDataRoute = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                activity@ this.Content()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's data is not routed here; it is passed to launch, which sends a fresh
        // start request for this activity. An intent without data opens nothing.
        intent.data?.let { launch(it.toString(), this@WebViewActivity) }
    }

    @Composable
    private fun Content() {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = WebRoute("")
        ) {
            // The registered destinations get finish as their close action and navigate within
            // this NavHost through WebRoute.navigate.
            WebRoute.register(this, { finish() }) { WebRoute.navigate(navController, it) }
        }
        if (pendingDataRoute) {
            // An intent without data leaves the empty start route showing, and the flag is still
            // cleared.
            intent.data?.also {
                WebRoute.navigate(navController, it.toString())
            }
            pendingDataRoute = false
        }
    }

    override fun finish() {
        super.finish()

        // Remove the app's tasks that are based on this activity and have no activities left.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // appTasks returns only the tasks that belong to this app.
        val appTaskList = activityManager.appTasks
        appTaskList.forEach { task ->
            val isEmptyTask = task.taskInfo.numActivities == 0
            // Tasks are matched by the short class name of the base intent's component. A base
            // intent without a component gives null, which never equals the name.
            val isAppTask = this@WebViewActivity.componentName.shortClassName == task.taskInfo.baseIntent.component?.shortClassName
            if (isEmptyTask && isAppTask) {
                task.finishAndRemoveTask()
            }
        }
    }

    companion object {
        fun launch(url: String, context: Context) {
            Intent(context, WebViewActivity::class.java)
                .also {
                    it.data = Uri.parse(url)
                    // The flag is needed when the context is not an activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Start in a new task
                }
                .apply { context.startActivity(this) }
        }
    }
}
