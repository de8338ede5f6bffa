package app.datetime

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

/**
 * Room column converter of the DAOs: an Instant is stored as epoch milliseconds, and null stays null.
 * The DAOs call the two conversions under several names.
 */
class InstantConverter {
    @TypeConverter
    fun toEpochMillis(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @TypeConverter
    fun fromEpochMillis(millis: Long?): Instant? = millis?.let { Instant.fromEpochMilliseconds(it) }

    fun toLong(instant: Instant?): Long? = toEpochMillis(instant)

    fun fromInstant(instant: Instant?): Long? = toEpochMillis(instant)

    fun toInstant(millis: Long?): Instant? = fromEpochMillis(millis)
}
