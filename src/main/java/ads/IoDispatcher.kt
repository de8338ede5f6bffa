package ads

import javax.inject.Qualifier

/** Marks the IO dispatcher handed to the ad view models. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
