package app.lock

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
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
class LockScreenComposablesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The lock button's compiler-output content shows the lock label inside a real button, which clicks.
    @Test
    fun lockButtonContentShowsTheLabel() {
        var clicked = false
        val content: @Composable RowScope.() -> Unit = LockScreenComposables.`lambda$-116457732`.typed()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { FilledTonalButton(onClick = { clicked = true }, content = content) }
        }
        rule.onNodeWithText("Lock").performClick()
        assertTrue(clicked)
    }
}

// An unchecked cast: the lambda is a composable lambda of several arities, which `as` would refuse.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.typed(): T = this as T
