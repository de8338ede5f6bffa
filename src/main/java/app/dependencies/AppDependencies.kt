package app.dependencies

import android.content.Context
import androidx.work.WorkManager

/** What the app initializer works with: the app's WorkManager. */
class AppDependencies(private val context: Context) {
    val workManager: WorkManager
        get() = WorkManager.getInstance(context)
}
