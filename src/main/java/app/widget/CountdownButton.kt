package app.widget

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The send-code button: shows [text] and calls [onClick]; while [isCountingDown] it is disabled and
 * shows the seconds left.
 */
@Composable
fun CountdownButton(text: String, isCountingDown: Boolean, countdown: Int, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = !isCountingDown) {
        Text(if (isCountingDown) "${countdown}s" else text)
    }
}
