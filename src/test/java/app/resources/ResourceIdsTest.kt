package app.resources

import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalbetro.apptool.gp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

// The manifest's application class is not in the build yet. Conscrypt is off because a JVM test in
// the same fork may have failed to load android.os.Build outside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ResourceIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun readableIdsResolveThroughTheAppResources() {
        assertEquals(context.getString(R.string.defaultSpaceName, 3), context.getString(StringIds.defaultSpaceName, 3))
        assertTrue(context.getString(StringIds.defaultSpaceName, 3).contains("3"))
        assertNotNull(BitmapFactory.decodeResource(context.resources, DrawableIds.appIconPlaceholder))
        assertNotNull(BitmapFactory.decodeResource(context.resources, ColorIds.avatar))
    }

    @Test
    fun theObfuscatedBillingIdKeepsItsNumberAndResolves() {
        assertEquals(2131886527, StringIds.stringS3)
        assertEquals(context.getString(R.string.vip_extended), context.getString(StringIds.stringS3))
    }
}
