package app.sync

import android.util.Log

/** What SyncWorker runs: the app keeps nothing to sync with the server, so it only logs the run. */
class SyncTokenHelper {
    suspend fun sync() {
        Log.d("SyncTokenHelper", "sync")
    }
}
