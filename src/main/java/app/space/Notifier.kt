package app.space

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short message over the space screens; callable from any thread. */
object Notifier {
    fun showMessage(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
