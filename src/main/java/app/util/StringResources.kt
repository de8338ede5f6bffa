/*
 * Resolves string resources through the context held in `AppInfo`, so `AppInfo.init` must have run
 * first. The vals expose resource ids. `getString` chooses a plain or formatted lookup by whether
 * arguments were passed, and `get`/`format` are the same two lookups under other names.
 */
package app.util

import com.jalbetro.apptool.gp.R

object StringResources {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: StringResources
        get() = this

    /** Ids that the profile screen reads from here. */
    val nicknameFormat = R.string.nicknameFormat
    val vipLevelFormat = R.string.vipLevelFormat
    val expireTimeFormat = R.string.expireTimeFormat
    val emptyStateHint = R.string.emptyStateHint
    val logoutDialogTitle = R.string.logoutDialogTitle
    val logoutDialogContent = R.string.logoutDialogContent
    val defaultNickname = R.string.defaultNickname
    val vipInactive = R.string.vipInactive
    val vipLevelUnknown = R.string.vipLevelUnknown
    val vipLevelActiveFormat = R.string.vipLevelActiveFormat

    /**
     * With no arguments the plain lookup is used, so a format string comes back with its
     * placeholders unfilled.
     */
    fun getString(id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) getString2(id) else getFormattedString(id, *formatArgs)

    /** The names the profile card calls (as StringProvider). */
    fun get(id: Int): String = getString2(id)
    fun format(id: Int, vararg formatArgs: Any): String = getFormattedString(id, *formatArgs)

    fun getString2(id: Int): String {
        return AppInfo.applicationContext.getString(id)
    }
    fun getFormattedString(id: Int, vararg formatArgs: Any): String {
        return AppInfo.applicationContext.getString(id, *formatArgs)
    }
}
