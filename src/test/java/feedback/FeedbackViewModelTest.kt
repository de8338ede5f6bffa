package feedback

import account.Message
import androidx.test.core.app.ApplicationProvider
import app.data.repository.MessageRepository
import app.database.ChatMessageDaoModule_ProvideChatMessageDaoFactory
import app.database.DatabaseModule_ProvideDatabaseFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.Clock

@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationProvider.getApplicationContext())
    private val messages = MessageRepository(ChatMessageDaoModule_ProvideChatMessageDaoFactory.provideChatMessageDao(db))

    @After
    fun close() = db.close()

    private fun stored() = runBlocking { messages.observeMessages().first() }.map { it.author to it.content }

    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 15_000
        while (stored().size < count && System.currentTimeMillis() < end) Thread.sleep(100)
    }

    @Test
    fun aSentMessageIsStoredThenAckedAndAnsweredByItsKeywords() {
        val viewModel = FeedbackViewModel(messages)
        viewModel.sendMessage(Message("me", "My Google login fails", Clock.now()))
        viewModel.sendMessage(Message("me", "The app crashes", Clock.now()))
        waitFor(2)
        assertEquals(setOf("My Google login fails", "The app crashes"), stored().map { it.second }.toSet())

        waitFor(4)
        assertEquals(listOf("AppSupport", "AppSupport"), stored().take(2).map { it.first })
        assertEquals(true, stored()[0].second.startsWith("Thank you for your feedback"))

        // The permission keyword gets its reply 11 s after sending; the crash keyword gets none.
        waitFor(5)
        Thread.sleep(500)
        val all = stored()
        assertEquals(5, all.size)
        assertEquals(true, all[0].second.startsWith("Dear users, due to Google policy"))
    }
}
