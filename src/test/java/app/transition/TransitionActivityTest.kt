package app.transition

import android.content.Intent
import com.jalbetro.apptool.gp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TransitionActivityTest {
    class Plain : TransitionActivity()

    @Test
    fun aStartSlidesFromTheRightAndAFinishReversesIt() {
        val activity = Robolectric.buildActivity(Plain::class.java).create().get()
        activity.startActivity(Intent(activity, Plain::class.java))
        assertEquals(R.anim.slide_in_from_right, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.slide_out_to_right, shadowOf(activity).pendingTransitionExitAnimationResourceId)
        activity.finish()
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.slide_out_to_left, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }

    @Test
    @Config(qualifiers = "ar")
    fun inARightToLeftLocaleAStartSlidesFromTheLeft() {
        val activity = Robolectric.buildActivity(Plain::class.java).create().get()
        activity.startActivity(Intent(activity, Plain::class.java))
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }
}
