package ads

/** Whether the ads SDK was started on this launch; the splash shows its ad only then. */
object AdSettings {
    @Volatile
    private var adsInitialized = false

    fun setAdsInitialized(initialized: Boolean) {
        adsInitialized = initialized
    }

    fun isAdEnabled(): Boolean = adsInitialized
}
