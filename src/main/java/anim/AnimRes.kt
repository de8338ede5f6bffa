package anim

import com.jalbetro.apptool.gp.R

/** The window animations of the launcher's hand-over to the main activity. */
object AnimRes {
    val anim_no_change = R.anim.anim_no_change
    val anim_scale_out = R.anim.anim_scale_out
}
