package delegate

import android.content.Context
import app.initializer.AppInitializer

/**
 * The application's start-up delegate: attached with the base context, it runs the initializer
 * that the graph injects once the application is created.
 */
class AppDelegate {
    private var context: Context? = null

    var initializer: AppInitializer? = null

    fun attach(context: Context) {
        this.context = context
    }

    fun onCreate() {
        initializer?.initialize()
    }
}
