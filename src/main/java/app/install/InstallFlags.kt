package app.install

/** Flags of the engine's install ops (9 and 10). */
object InstallFlags {
    /** What VirtualAppManager passes for an ordinary install, where a system app passes 0. */
    const val DEFAULT = 1
}
