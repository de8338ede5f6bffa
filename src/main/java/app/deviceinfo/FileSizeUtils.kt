/*
 * Formats byte counts as two-decimal KB, MB or GB text, using 1024-based thresholds.
 */
package app.deviceinfo

import java.text.DecimalFormat

fun formatSize(size: Long?): String {
    if (size == null) {
        return ".00KB"
    }
    if (size >= 1024 * 1024 * 1024) {
        return formatDecimal(size.toDouble() / (1024 * 1024 * 1024)) + "GB"
    }
    if (size >= 1024 * 1024) {
        return formatDecimal(size.toDouble() / (1024 * 1024)) + "MB"
    }
    return formatDecimal(size.toDouble() / 1024) + "KB"
}

fun formatDecimal(size: Double): String {
    // The "#.00" pattern prints no leading zero below one unit, as for 512 bytes.
    return DecimalFormat("#.00").format(size)
}
