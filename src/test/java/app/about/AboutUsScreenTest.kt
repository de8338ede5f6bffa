package app.about

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePageNamesTheAppAndItsBackButtonLeaves() {
        val sent = mutableListOf<AboutUsScreenRoute.Destination>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AboutUsScreen(navigateToGraph = { sent += it })
        }
        compose.onNodeWithText("Space Clone").assertIsDisplayed()
        compose.onNodeWithContentDescription("navigation back").performClick()
        assertEquals(listOf(AboutUsScreenRoute.Destination.Back), sent)
        activity.pause().stop().destroy()
    }
}
