/*
 * Shows string-resource toasts and drops repeats of the same resource id that come within
 * toastDurationMs of its last display. recentToasts holds one entry per id seen, with its last
 * display time. showToastSafely checks that entry first, then shows the toast on the main thread,
 * posting to it when called from another thread.
 */
package app.plugin

import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import app.util.AppInfo
import app.util2.MainThread
import java.util.LinkedList

/**
 * Toast工具类
 */
object ToastUtils {

    /**
     * Toast显示时长(ms)
     */
    var toastDurationMs: Long = 3500

    /**
     * Entries are added and never removed, so the list grows by one for each distinct id ever
     * shown.
     */
    private val recentToasts = LinkedList<RecentToast>()

    private fun showToast(id: Int, duration: Int) {
        Toast.makeText(
            AppInfo.applicationContext,
            AppInfo.applicationContext.getString(id),
            duration
        ).show()
    }

    /**
     * For example, after a display at t=1000 with the default 3500: a call at t=3000 is suppressed
     * and the stored time stays at 1000, and a call at t=5000 is allowed and resets the time to
     * 5000. Suppressed calls never extend the window.
     */
    fun shouldSuppress(id: Int): Boolean {
        val recentRecordSize = recentToasts.size
        for (i in 0 until recentRecordSize) {
            val recentToast = recentToasts[i]
            if (recentToast.id == id) {
                // hint was recently shown
                return if (SystemClock.elapsedRealtime() - recentToast.time < toastDurationMs) {
                    true
                } else {
                    recentToast.time = SystemClock.elapsedRealtime()
                    false
                }
            }
        }
        recentToasts.add(RecentToast(id = id, time = SystemClock.elapsedRealtime()))
        return false
    }

    fun showToastSafely(id: Int, duration: Int) {
        if (shouldSuppress(id)) return
        // Called on the main thread, the toast is created at once. From any other thread it is
        // posted to the main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(
                AppInfo.applicationContext,
                AppInfo.applicationContext.getString(id),
                duration
            ).show()
        } else {
            MainThread.mainHandler.post {
                showToast(id, duration)
            }
        }

    }

}
