package feedback

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.cancel
import app.data.repository.MessageRepository
import app.database.ChatMessageDaoModule_ProvideChatMessageDaoFactory
import app.database.DatabaseModule_ProvideDatabaseFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConverScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationProvider.getApplicationContext())

    private val viewModel = FeedbackViewModel(MessageRepository(ChatMessageDaoModule_ProvideChatMessageDaoFactory.provideChatMessageDao(db)))

    // The canned replies come seconds later: end them before the database closes.
    @After
    fun close() {
        viewModel.viewModelScope.cancel()
        db.close()
    }

    // A written message is sent through the view model, stored and shown; back hands the graph Back.
    @Test
    fun aSentMessageIsShownAndBackIsHandedOn() {
        val events = mutableListOf<Any>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConverScreen(onBack = { events += it }, viewModel = viewModel)
        }
        rule.onNodeWithText("Tell us what went wrong").assertExists()
        rule.onNode(hasText("Send")).assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("The app crashes")
        rule.onNode(hasText("Send")).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("The app crashes")).fetchSemanticsNodes().size == 1 }

        rule.onNodeWithContentDescription("navigation back").performClick()
        assertEquals(listOf<Any>(ConverScreenRoute.NavigationEvent.Back), events)
    }
}
