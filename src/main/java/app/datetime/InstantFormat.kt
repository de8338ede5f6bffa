package app.datetime

import lm.g_2
import lm.p_2
import lm.q_2

/**
 * Every field is zero-padded, so 7 becomes "07"; padStart never truncates, so longer values pass
 * through whole.
 */
fun g_2.formatDateTime(
    timeZone: p_2 = p_2.Companion.a()
): String {
    val localDateTime = q_2.a(this@formatDateTime, timeZone)
    return localDateTime.q().toString().padStart(4, '0') + "-" +
            localDateTime.o().toString().padStart(2, '0') + "-" +
            localDateTime.g().toString().padStart(2, '0') + " " +
            localDateTime.j().toString().padStart(2, '0') + ":" +
            localDateTime.n().toString().padStart(2, '0')
}

fun g_2.formatTime(
    timeZone: p_2 = p_2.Companion.a()
): String {
    val localDateTime = q_2.a(this@formatTime, timeZone)
    return localDateTime.j().toString().padStart(2, '0') + ":" +
            localDateTime.n().toString().padStart(2, '0')
}

fun g_2.formatDate(
    timeZone: p_2 = p_2.Companion.a()
): String {
    val localDateTime = q_2.a(this@formatDate, timeZone)
    return localDateTime.q().toString().padStart(4, '0') + "-" +
            localDateTime.o().toString().padStart(2, '0') + "-" +
            localDateTime.g().toString().padStart(2, '0')
}

/**
 * Both instants are converted with the same timeZone, so the answer can change with the zone
 * passed.
 */
fun isSameDay(
    instant1: g_2,
    instant2: g_2,
    timeZone: p_2 = p_2.Companion.a()
): Boolean {
    val d1 = q_2.a(instant1, timeZone).e()
    val d2 = q_2.a(instant2, timeZone).e()
    return d1 == d2
}

val g_2.dateTimeText: String
    get() = formatDateTime()

val g_2.dateText: String
    get() = formatDate()

val g_2.timeText: String
    get() = formatTime()
