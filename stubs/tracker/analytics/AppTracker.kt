// Stand-in for the analytics SDK the app starts once the user allows it, which can't be had here:
// it only records that it was started.
package analytics

import android.app.Application

object AppTracker {
    var isStarted = false
        private set

    fun start(application: Application) {
        isStarted = true
    }
}
