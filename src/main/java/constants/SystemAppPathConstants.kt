package constants

/**
 * The Google services group: a space holds these together, so asking for one of them asks for all
 * (their bundled copies sit under `<data>/.gms/resource/assets/<pkg>-<sdk>`). The same group is
 * called DefaultSpaces.names() in the space screen and PluginWhitelist.packages() in the plugin
 * monitor.
 */
object SystemAppPathConstants {
    fun bundledPackages(): List<String> =
        listOf("com.google.android.gsf", "com.google.android.gms", "com.android.vending")
}
