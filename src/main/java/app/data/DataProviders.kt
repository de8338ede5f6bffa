package app.data

import android.content.Context
import app.dependencies.AppDependencies

object DataProviders {
    @JvmStatic
    fun provideRepository(module: DataModule, context: Context): AppDependencies = module.appDependencies(context)
}
