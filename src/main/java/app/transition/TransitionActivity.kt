/*
 * Base activity that plays a slide animation after every start path and after finish. Each
 * override calls super first and then overridePendingTransition, which applies to the transition
 * just started or finished. The start and finish pairs mirror each other and swap when the first
 * locale is right-to-left.
 */
package app.transition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.compose.TransitionAnimRes

/**
 * Base activity that applies start/finish transitions based on the LTR/RTL layout direction.
 */
abstract class TransitionActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        applyFinishTransition()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Activity's one-argument startActivity delegates to this overload, so both forms get the
        // animation.
        super.startActivity(intent, options)
        applyStartTransition()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        applyStartTransition()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun startActivityFromChild(child: Activity, intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityFromChild(child, intent, requestCode, options)
        applyStartTransition()
    }

    @Suppress("DEPRECATION")
    override fun startActivityFromFragment(fragment: Fragment, intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityFromFragment(fragment, intent, requestCode, options)
        applyStartTransition()
    }

    fun applyStartTransition() {
        val animRes = getStartTransitionAnim()
        val enterAnimRes = animRes.first
        val exitAnimRes = animRes.second
        overridePendingTransition(enterAnimRes, exitAnimRes)
    }

    fun applyFinishTransition() {
        val animRes = getFinishTransitionAnim()
        val enterAnimRes = animRes.first
        val exitAnimRes = animRes.second
        overridePendingTransition(enterAnimRes, exitAnimRes)
    }

    /**
     * In LTR the start uses the right-named pair and the finish uses the left-named pair. RTL
     * swaps the two, so the finish always mirrors the start.
     */
    fun getStartTransitionAnim(): Pair<Int, Int> {
        return if (isRtlLayout()) {
            TransitionAnimRes.slideInFromLeft to TransitionAnimRes.slideOutToLeft
        } else {
            TransitionAnimRes.slideInFromRight to TransitionAnimRes.slideOutToRight
        }
    }

    fun getFinishTransitionAnim(): Pair<Int, Int> {
        return if (isRtlLayout()) {
            TransitionAnimRes.slideInFromRight to TransitionAnimRes.slideOutToRight
        } else {
            TransitionAnimRes.slideInFromLeft to TransitionAnimRes.slideOutToLeft
        }
    }

    fun isRtlLayout(): Boolean {
        // Only RTL/LTR is considered.
        val locale =
            if (resources.configuration.locales.isEmpty) resources.configuration.locale!! else resources.configuration.locales.get(
                0
            )!!
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
