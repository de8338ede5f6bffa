package el

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import com.jalbetro.apptool.gp.R
import com.jalbetro.tools.gp.sync.workers.SyncWorker
import delegation.delegatedData

private const val SYNC_NOTIFICATION_ID = 1
private const val SYNC_CHANNEL_ID = "SyncChannel"

/** SyncWorker's input data: DelegatingWorker runs SyncWorker. */
fun syncData(): Data = SyncWorker::class.delegatedData()

/** The notification an expedited sync shows while it runs as a foreground service (before Android 12). */
fun Context.createForegroundInfo(): ForegroundInfo {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(SYNC_CHANNEL_ID, getString(R.string.sync_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    return ForegroundInfo(
        SYNC_NOTIFICATION_ID,
        NotificationCompat.Builder(this, SYNC_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(getString(R.string.sync_notification_title))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
    )
}
