package app.util2

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test

// Robolectric for every test: a plain JVM test that loads android.os.Build first spoils the later sandboxes
@RunWith(RobolectricTestRunner::class)
class FreeSpaceIdTest {
    @Test
    fun theFirstGapInTheUsedIdsIsTheFreeSpace() {
        assertEquals(0, CollectionUtils.firstMismatch(emptyList()))
        assertEquals(2, CollectionUtils.firstMismatch(listOf(0, 1, 3, 4)))
        assertEquals(0, CollectionUtils.firstMismatch(listOf(1, 2)))
        assertEquals(3, CollectionUtils.firstMismatch(listOf(0, 1, 2)))
    }
}
