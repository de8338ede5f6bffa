package delegate

import android.content.Context
import app.initializer.AppInitializer

/**
 * The application's start-up delegate: it runs the initializer that the graph injects once the
 * application is created. Nothing needs preparing when the base context is attached.
 */
class AppDelegate {
    var initializer: AppInitializer? = null

    fun attach(context: Context) {}

    fun onCreate() {
        initializer?.initialize()
    }
}
