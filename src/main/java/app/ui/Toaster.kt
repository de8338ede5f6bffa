package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** A short toast; callers may be on any thread, so it is shown from the main thread. */
object Toaster {
    fun show(context: Context, text: CharSequence) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
