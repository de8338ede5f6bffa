/*
 * Matches a VirtualAppInfo against a search keyword, case-insensitively on label then packageName,
 * then on the label's pinyin initials, and picks the display label and icon, preferring non-empty
 * aliases.
 */
package app.info

import java.util.Locale

fun bitnessLabel(is64Bit: Boolean): String = if (is64Bit) "64Bit" else "32Bit"

fun VirtualAppInfo.matchesKeyword(keyword: String?): Boolean {
    // A null or empty keyword matches every record.
    if (keyword.isNullOrEmpty()) return true
    val upper = keyword.uppercase(Locale.getDefault())

    return try {
        if (label
                .uppercase(Locale.getDefault())
                .contains(upper)
        ) {
            true
        } else if (packageName
                .uppercase(Locale.getDefault())
                .contains(upper)
        ) {
            true
        } else {
            val initial = label.getPinyinInitial()
            initial.isNotEmpty() && initial.contains(upper)
        }
    } catch (e: Exception) {
        // Any exception thrown while matching yields false rather than propagating.
        false
    }
}

fun VirtualAppInfo.getDisplayIcon(): String = if (aliasIcon.isNotEmpty()) aliasIcon else icon

fun VirtualAppInfo.getDisplayLabel(): String = if (aliasLabel.isNotEmpty()) aliasLabel else label
