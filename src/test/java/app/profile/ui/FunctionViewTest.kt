package app.profile.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFunctionWithAccessRunsAndOneWithoutOffersTheLogin() {
        val items = AppOption.getAll().take(2)
        items[0].isAvailable = true
        var clicked = 0
        var login = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            FunctionView(items, onFuncItemClick = { clicked = it.code }, onGoLogin = { login = true }, onGoGooglePay = {}, loginRequired = true)
        }
        compose.onNodeWithText("Language").performClick()
        assertEquals(1, clicked)

        compose.onNodeWithText("Memory").performClick()
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(1, clicked)
        assertTrue(login)
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }
}
