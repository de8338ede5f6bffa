package app.util2

/** Flags of the engine's install-from-file op (10), OR-ed together: the APK's extra parts and its base. */
object CopyFlags {
    const val EXTRA = 1
    const val BASE = 2
}
