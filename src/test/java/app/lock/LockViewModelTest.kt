package app.lock

import account.SpaceInfo
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AppRepositoryImpl
import app.data.repository.SpaceRepositoryImpl
import app.database.DatabaseModule_ProvideDatabaseFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockViewModelTest {
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationProvider.getApplicationContext<Application>())
    private val spaces = SpaceRepositoryImpl(db.spaceInfoDao)

    @After
    fun close() = db.close()

    private fun space(until: (SpaceInfo) -> Boolean): SpaceInfo {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val space = runBlocking { spaces.getSpace(2) }!!
            if (until(space)) return space
            check(System.currentTimeMillis() < end) { "not stored" }
            Thread.sleep(5)
        }
    }

    @Test
    fun lockingASpaceKeepsItsPinAndUnlockingClearsIt() {
        runBlocking { spaces.insertSpaces(listOf(SpaceInfo(2))) }
        val args = arrayOf("1", "Lock", "2", "", "", "")
        val viewModel = LockViewModel(SavedStateHandle(mapOf("args" to args)), spaces, AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao))

        viewModel.enableSpaceLock(2, "1234")
        assertEquals("1234", space { it.locked }.pwd)
        viewModel.disableSpaceLock(2)
        assertEquals("", space { !it.locked }.pwd)
    }
}
