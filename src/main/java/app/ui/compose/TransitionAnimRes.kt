package app.ui.compose

import com.jalbetro.apptool.gp.R

/** The window animations with which activities slide in and out, by the side they move to or from. */
object TransitionAnimRes {
    val slideInFromLeft = R.anim.slide_in_from_left
    val slideOutToLeft = R.anim.slide_out_to_left
    val slideInFromRight = R.anim.slide_in_from_right
    val slideOutToRight = R.anim.slide_out_to_right
}
