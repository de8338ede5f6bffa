package app.datetime

import kotlinx.datetime.Instant

/** Stores an Instant as epoch milliseconds (INTEGER column) and reads it back. */
class InstantConverter {
    fun toEpochMillis(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    fun fromEpochMillis(millis: Long?): Instant? = millis?.let(Instant::fromEpochMilliseconds)
}
