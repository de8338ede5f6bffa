package app.altador.config

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeAltaDorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(items: List<String>, onAction: (String) -> Unit = {}) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ComposeAltaDor<String> {
                setItems(items)
                setItemContent { Text(it) }
                setItemAction { Text("open $it", Modifier.clickable { onAction(it) }) }
            }
        }
    }

    @Test
    fun eachItemShowsItsContentAndItsActionAnswersForIt() {
        var opened = ""
        show(listOf("a", "b")) { opened = it }
        compose.onNodeWithText("a").assertIsDisplayed()
        compose.onNodeWithText("open b").performClick()
        assertEquals("b", opened)
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        show(emptyList())
        compose.onNodeWithText("Nothing here yet").assertIsDisplayed()
    }
}
