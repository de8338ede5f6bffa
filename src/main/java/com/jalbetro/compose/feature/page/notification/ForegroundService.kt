/*
 * A started service that enters the foreground with a notification when it receives ACTION_START
 * and stops itself when it receives ACTION_STOP. onCreate registers the notification channel
 * before any start command arrives, so the channel id used by buildNotification already exists
 * when startForeground posts. The notification's stop button sends an ACTION_STOP intent back to
 * this same service, which ends it through onStartCommand.
 */
package com.jalbetro.compose.feature.page.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dk.StringKeys
import dl.StringResolver
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ForegroundService : Service() {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineName("MyForegroundService"))

    companion object {
        private const val ACTION_START = "ACTION_START"
        private const val ACTION_STOP = "ACTION_STOP"
        private const val NOTIFICATION_ID = 1001
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel2()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or any action other than these two, does nothing here and still returns
        // START_STICKY.
        when (intent?.action) {
            ACTION_START -> {
                startForeground(NOTIFICATION_ID, buildNotification(
                    StringResolver(StringKeys.foregroundServiceText)))
            }

            ACTION_STOP -> {
                stopSelf()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    fun buildNotification(content: String): Notification {
        val stopSelf = Intent(this, ForegroundService::class.java)
        stopSelf.action = ACTION_STOP

        // With request code 0 and FLAG_UPDATE_CURRENT, every build reuses one PendingIntent for
        // this stop intent. FLAG_IMMUTABLE keeps the receiver from changing its contents.
        val pStopSelf = PendingIntent.getService(this, 0, stopSelf, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // This channel id must match the one registered in createNotificationChannel2, or the
        // notification has no channel to post to.
        return NotificationCompat.Builder(this, "foreground_service_channel")
            .setContentTitle(StringResolver(StringKeys.foregroundServiceTitle))
            .setContentText(content)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, StringResolver(StringKeys.stop), pStopSelf)
            .build()
    }

    fun createNotificationChannel2() {
        // Creating a channel whose id already exists does not add a second channel, so calling
        // this on every onCreate is harmless.
        val channel = NotificationChannel("foreground_service_channel", "msg", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "message channel"
        }
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
