package app.util

object StringResources {
    /**
     * Needs AppInfo.init first, because applicationContext is lateinit and throws if unset.
     */
    fun getString2(id: Int): String {
        return AppInfo.applicationContext.getString(id)
    }
    fun getFormattedString(id: Int, vararg formatArgs: Any): String {
        return AppInfo.applicationContext.getString(id, *formatArgs)
    }
}
