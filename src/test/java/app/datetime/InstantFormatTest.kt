package app.datetime

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// Robolectric for every test: a plain JVM test that loads android.os.Build first spoils the later sandboxes
@RunWith(RobolectricTestRunner::class)
class InstantFormatTest {
    private val utc = TimeZone.UTC
    private val tokyo = TimeZone.of("Asia/Tokyo")

    @Test
    fun fieldsAreZeroPaddedInTheGivenZone() {
        val instant = Instant.parse("2024-03-05T07:08:00Z")
        assertEquals("2024-03-05 07:08", instant.formatDateTime(utc))
        assertEquals("07:08", instant.formatTime(utc))
        assertEquals("2024-03-05", instant.formatDate(utc))
        assertEquals("2024-03-05 16:08", instant.formatDateTime(tokyo))
    }

    @Test
    fun sameDayIsTheCalendarDayInOneZone() {
        val lateEvening = Instant.parse("2024-03-05T20:00:00Z")
        val nextMorning = Instant.parse("2024-03-06T02:00:00Z")
        assertFalse(isSameDay(lateEvening, nextMorning, utc))
        assertTrue(isSameDay(lateEvening, nextMorning, tokyo))
    }

    @Test
    fun theDaoConverterKeepsMillisAndNull() {
        val converter = InstantConverter()
        val instant = Instant.fromEpochMilliseconds(1_700_000_000_123)
        assertEquals(instant, converter.fromEpochMillis(converter.toEpochMillis(instant)))
        assertEquals(1_700_000_000_123, converter.toEpochMillis(instant))
        assertNull(converter.toEpochMillis(null))
        assertNull(converter.fromEpochMillis(null))
    }
}
