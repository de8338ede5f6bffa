/*
 * Converts an Instant to local date-time in a given zone, which defaults to the system's current
 * zone, and renders it as zero-padded text: date and time to the minute, date only, or time only.
 * The three property getters call these with the default zone, so their text can change when the
 * system zone changes. isSameDay compares calendar dates after converting both instants in the
 * same zone.
 */
package app.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun Instant.formatDateTime(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    val localDateTime = toLocalDateTime(timeZone)
    // Each field is left-padded with zeros, so month 3 becomes "03" and hour 9 becomes "09";
    // seconds are dropped.
    return localDateTime.year.toString().padStart(4, '0') + "-" +
            localDateTime.monthNumber.toString().padStart(2, '0') + "-" +
            localDateTime.dayOfMonth.toString().padStart(2, '0') + " " +
            localDateTime.hour.toString().padStart(2, '0') + ":" +
            localDateTime.minute.toString().padStart(2, '0')
}

fun Instant.formatTime(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    val localDateTime = toLocalDateTime(timeZone)
    return localDateTime.hour.toString().padStart(2, '0') + ":" +
            localDateTime.minute.toString().padStart(2, '0')
}

fun Instant.formatDate(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    val localDateTime = toLocalDateTime(timeZone)
    return localDateTime.year.toString().padStart(4, '0') + "-" +
            localDateTime.monthNumber.toString().padStart(2, '0') + "-" +
            localDateTime.dayOfMonth.toString().padStart(2, '0')
}

fun isSameDay(
    instant1: Instant,
    instant2: Instant,
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): Boolean {
    // Two instants hours apart can share a date in one zone yet differ in another, so the zone
    // decides the result.
    val d1 = instant1.toLocalDateTime(timeZone).date
    val d2 = instant2.toLocalDateTime(timeZone).date
    return d1 == d2
}

val Instant.dateTimeText: String
    get() = formatDateTime()

val Instant.dateText: String
    get() = formatDate()

val Instant.timeText: String
    get() = formatTime()
