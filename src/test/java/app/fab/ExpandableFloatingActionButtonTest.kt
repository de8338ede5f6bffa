package app.fab

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandableFloatingActionButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAnchorOpensTheMenuAndAnItemRunsItsActionAndClosesIt() {
        var actions = 0
        val states = mutableListOf<Boolean>()
        val item = CircularMenuItem(1, ColorPainter(Color.Red), { actions++ }, Modifier.testTag("item"), CircleShape, Color.White, 90.0)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ExpandableFloatingActionButton(CircularExpansion(80), listOf(item), onExpandedChange = { states += it })
        }
        compose.onNodeWithTag("item").assertDoesNotExist()
        compose.onNodeWithContentDescription("Anchor").performClick()
        compose.onNodeWithTag("item").performClick()
        compose.waitForIdle()
        assertEquals(1, actions)
        assertEquals(listOf(true, false), states)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anItemAngleOfAFullTurnOrMoreIsRefused() {
        CircularMenuItem(1, ColorPainter(Color.Red), {}, Modifier, CircleShape, Color.White, 360.0)
    }
}
