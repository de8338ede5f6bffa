package app.common

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import com.jalbetro.apptool.gp.R
import java.util.Locale

/** A language the app can be shown in; [Default] follows the system. The system keeps the choice (API 33+). */
enum class Language(val tag: String) {
    Default(""),
    English("en"),
    SimplifiedChinese("zh-CN"),
    TraditionalChinese("zh-TW");

    fun displayName(context: Context): String =
        if (this == Default) context.getString(R.string.language_follow_system)
        else Locale.forLanguageTag(tag).let { it.getDisplayName(it) }

    fun apply(context: Context) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(tag)
        }
    }

    companion object {
        fun all() = entries.toList()

        /** The language the app is set to. */
        fun current(context: Context): Language {
            val tag = LocaleManagerCompat.getApplicationLocales(context).toLanguageTags()
            return entries.firstOrNull { it.tag == tag } ?: Default
        }
    }
}
