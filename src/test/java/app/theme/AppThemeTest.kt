package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The type the theme dialog sets picks the scheme the screens' names and Material read.
    @Test
    fun theChosenTypePicksTheScheme() {
        var colors: ThemeColors? = null
        var background = Color.Unspecified
        ThemeColorType.setThemeType(ThemeColorType.Dark)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                theme.AppTheme {
                    colors = AppTheme.colors
                    background = MaterialTheme.colorScheme.background
                }
            }
            rule.waitForIdle()
            assertEquals(Color(0xFF191919), colors!!.sheetContainer)
            assertEquals(Color.White.copy(alpha = 0.9f), colors!!.textPrimary)
            assertEquals(Color.Black, background)

            ThemeColorType.setThemeType(ThemeColorType.Light)
            rule.waitForIdle()
            assertEquals(Color.White, colors!!.sheetContainer)
            assertEquals(Color.Black.copy(alpha = 0.9f), colors!!.textPrimary)
            assertEquals(Color(0xFFF0F1EC), background)
            // the light scheme's unset slots (its on-colours) are white
            assertEquals(Color.White, LightColorScheme.instance.onPrimary.toColor())
        } finally {
            activity.pause().stop().destroy()
            ThemeColorType.setThemeType(ThemeColorType.FlowSystem)
        }
    }
}
