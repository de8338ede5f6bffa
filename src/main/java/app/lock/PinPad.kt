package app.lock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Setting a PIN (mode 1) asks for it twice; removing (2) and checking (3) ask once. */
fun needsConfirmation(mode: Int) = mode == 1

/**
 * A four-digit PIN pad under [title]. It holds the digits typed so far, starting empty for each
 * title, and reports them through [onPinChange]; [actions] are shown beside it when [showActions].
 */
@Composable
fun PinPad(
    isError: Boolean,
    showActions: Boolean,
    actions: @Composable () -> Unit = {},
    title: String,
    onPinChange: (String) -> Unit,
) {
    var pin by remember(title) { mutableStateOf("") }
    val type = { key: String ->
        pin = if (key == "<") pin.dropLast(1) else if (pin.length < 4) pin + key else pin
        onPinChange(pin)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(4) { i ->
                val color = when {
                    isError -> MaterialTheme.colorScheme.error
                    i < pin.length -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.outlineVariant
                }
                Spacer(Modifier.size(14.dp).background(color, CircleShape))
            }
        }
        Spacer(Modifier.height(16.dp))
        listOf("123", "456", "789", " 0<").forEach { keys ->
            Row {
                keys.forEach { key ->
                    if (key == ' ') {
                        Spacer(Modifier.size(64.dp))
                    } else {
                        TextButton(onClick = { type(key.toString()) }, modifier = Modifier.size(64.dp)) {
                            Text(key.toString(), style = MaterialTheme.typography.titleLarge)
                        }
                    }
                }
            }
        }
        if (showActions) {
            actions()
        }
    }
}
