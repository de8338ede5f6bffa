package c

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** activity-compose's LocalActivity, under the name the graph imports: the activity that hosts the composition. */
object LocalActivity {
    val current: Activity?
        @Composable
        @ReadOnlyComposable
        get() {
            var context: Context? = LocalContext.current
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
}
