package app.sync

import android.content.Context
import app.plugin.SyncManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.jalbetro.tools.gp.sync.workers.SyncWorker
import gl.workerTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

/**
 * Whether SyncWorker is running, from WorkManager; the screens' view models take it as their
 * sync manager.
 */
class SyncTokenStoreFactory(private val context: Context) : SyncManager {
    override fun syncState(): Flow<Boolean> =
        WorkManager.getInstance(context).getWorkInfosByTagFlow(workerTag(SyncWorker::class))
            .map { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }
            .conflate()
}
