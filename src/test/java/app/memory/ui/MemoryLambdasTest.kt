package app.memory.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import composition.ComposableLambdas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MemoryLambdasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The Java compiler-output lambda, wrapped as the memory screen wraps it, shows its icon.
    @Test
    fun freeMemoryLambdaShowsItsIcon() {
        @Suppress("UNCHECKED_CAST")
        val content = ComposableLambdas.lambdaInstance(-1718654721, false, FreeMemoryLambda.INSTANCE)
            as @Composable () -> Unit
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { content() }
        }
        rule.onNodeWithContentDescription("Free up all memory").assertIsDisplayed()
    }
}
