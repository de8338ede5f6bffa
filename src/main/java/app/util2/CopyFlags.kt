package app.util2

/** Flags for the engine's install from a file (op 10): which parts of the bundled copy to take. */
object CopyFlags {
    const val BASE = 1
    const val EXTRA = 2
}
