package app.info

import java.util.Locale
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

private val pinyinFormat = HanyuPinyinOutputFormat().apply {
    caseType = HanyuPinyinCaseType.LOWERCASE
    toneType = HanyuPinyinToneType.WITHOUT_TONE
    vCharType = HanyuPinyinVCharType.WITH_V
}

/**
 * Check if this system app matches the search query.
 * Supports searching by:
 * - App label
 * - Pinyin of the label
 * - Package name
 *
 * @param query The search query string
 * @return true if the app matches the query
 */
fun SystemAppInfo.matchesQuery(query: String?): Boolean {
    // A null or empty query matches every app.
    if (query.isNullOrEmpty()) return true

    // The query, label and package name are all uppercased with the default locale, so matching
    // ignores case.
    val upperQuery = query.uppercase(Locale.getDefault())

    try {
        // Match label
        if (label.uppercase(Locale.getDefault())
                .contains(upperQuery)
        ) {
            return true
        }

        // Match pinyin
        if (pinyin.isNotEmpty() && pinyin.contains(upperQuery)) {
            return true
        }

        // Match package name
        if (pkgName.uppercase(Locale.getDefault())
                .contains(upperQuery)
        ) {
            return true
        }
    } catch (e: Exception) {
    }

    return false
}

/**
 * Returns the converted string uppercased, or "#" when its first character is not A–Z, it is
 * empty, or the conversion throws.
 */
fun String.getPinyinInitial(): String {
    return try {
        // Get pinyin for the display name
        val pinyin: String = PinyinHelper.toHanYuPinyinString(this, pinyinFormat, "", true)
        val firstChar = pinyin.uppercase(Locale.ROOT)[0]

        if (firstChar >= 'A' && firstChar <= 'Z') {
            pinyin.uppercase(Locale.ROOT)
        } else {
            "#"
        }
    } catch (e: Exception) {
        "#"
    }
}
