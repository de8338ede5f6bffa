// Stand-in for the BelveRa crash-reporting SDK, which can't be had here: it keeps the project it was
// given and whether it was started, and reports nothing anywhere.
package belvera.android.library

import android.content.Context

class BelveRa private constructor(val project: Project) {
    class Project(val id: String, val key: String)

    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    companion object {
        private var instance: BelveRa? = null

        @JvmStatic
        fun initialize(context: Context, project: Project) {
            if (instance == null) instance = BelveRa(project)
        }

        @JvmStatic
        fun getInstance(context: Context): BelveRa =
            instance ?: throw IllegalStateException("BelveRa.initialize was not called")
    }
}
