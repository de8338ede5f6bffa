package app.initializer

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dependencies.AppDependencies
import com.jalbetro.tools.gp.sync.workers.CrcTokenWorker
import com.jalbetro.tools.gp.sync.workers.SeedDatabaseWorker
import com.jalbetro.tools.gp.sync.workers.SyncWorker
import dagger.hilt.android.EntryPointAccessors

/**
 * Sets WorkManager up with the graph's worker factory, then queues the workers: the database seed
 * and the sync once, the heartbeat token check every 120 minutes.
 */
class AppInitializerImpl(
    private val context: Context,
    private val dependencies: AppDependencies,
) : AppInitializer {
    override fun initialize() {
        val factory = EntryPointAccessors.fromApplication(context, fl.c_2::class.java).createWorkerFactory()
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        dependencies.workManager.apply {
            enqueueUniqueWork(SEED_WORK, ExistingWorkPolicy.KEEP, SeedDatabaseWorker.createWorkRequest())
            enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.KEEP, SyncWorker.createWorkRequest())
            enqueueUniquePeriodicWork(CRC_TOKEN_WORK, ExistingPeriodicWorkPolicy.KEEP, CrcTokenWorker.buildPeriodicRequest())
        }
    }

    private companion object {
        const val SEED_WORK = "SeedDatabaseWork"
        const val SYNC_WORK = "SyncWork"
        const val CRC_TOKEN_WORK = "CrcTokenWork"
    }
}
