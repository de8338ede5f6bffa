package app.virtualapp

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import i1.l_2
import theme.AppTheme

/** The detail page's compiled top bar and launch label, as VirtualAppDetailScreen draws them. */
@RunWith(RobolectricTestRunner::class)
class VirtualAppDetailSingletonsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theCompiledBackButtonTitleAndLaunchLabelShowAndTheBackButtonClicks() {
        val events = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                Column {
                    IconButtonContent { events += "back" }.v(l_2(currentComposer), 0)
                    VirtualAppDetailSingletons.titleText.v(currentComposer, 0)
                    Button(onClick = { events += "launch" }) { VirtualAppDetailSingletons.primaryButtonLabel.M(this, currentComposer, 0) }
                }
            }
        }
        rule.onNodeWithText("App details").assertExists()
        rule.onNodeWithContentDescription("navigation back").performClick()
        rule.onNodeWithText("Launch").performClick()
        rule.waitForIdle()
        assertEquals(listOf("back", "launch"), events)
    }
}
