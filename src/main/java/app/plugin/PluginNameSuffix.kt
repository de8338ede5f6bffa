package app.plugin

import java.util.zip.CRC32

/**
 * The part of a helper plugin's package name ("jalbetro.plugin.b" + suffix) that stands for the
 * cloned app: the CRC-32 of its package name in hex, so each app gets its own plugin package.
 */
object PluginNameSuffix {
    fun suffixOf(pkg: String): String = CRC32().run {
        update(pkg.toByteArray())
        java.lang.Long.toHexString(value)
    }
}
