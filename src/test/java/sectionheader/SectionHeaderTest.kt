package sectionheader

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import i1.l_2
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
// Conscrypt off: a plain JUnit test of the same JVM may already have failed to load android.os.Build.
@ConscryptMode(ConscryptMode.Mode.OFF)
class SectionHeaderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The compiler-output header lays out its own node through the adapters and shows its text.
    @Test
    fun headerShowsItsText() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { CredentialListSectionHeader("Saved passwords", false, l_2(currentComposer), 0) }
        }
        rule.onNodeWithText("Saved passwords").assertIsDisplayed()
    }
}
