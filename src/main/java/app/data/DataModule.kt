package app.data

import android.content.Context
import app.dependencies.AppDependencies

/** Builds the dependencies of the app initializer. */
open class DataModule {
    open fun appDependencies(context: Context): AppDependencies = AppDependencies(context)
}
