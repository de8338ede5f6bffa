package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class FreeSpaceIdTest {
    @Test
    fun theFirstGapInTheUsedIdsIsTheFreeSpace() {
        assertEquals(0, CollectionUtils.firstMismatch(emptyList()))
        assertEquals(2, CollectionUtils.firstMismatch(listOf(0, 1, 3, 4)))
        assertEquals(0, CollectionUtils.firstMismatch(listOf(1, 2)))
        assertEquals(3, CollectionUtils.firstMismatch(listOf(0, 1, 2)))
    }
}
