package recharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One plan to buy: its name and price, the description under them when there is one. */
@Composable
fun PlanItem(description: String, name: String, price: String, modifier: Modifier = Modifier) {
    ListItem(
        headlineContent = { Text(name) },
        supportingContent = if (description.isEmpty()) null else ({ Text(description) }),
        trailingContent = { Text(price, color = MaterialTheme.colorScheme.primary) },
        modifier = modifier.fillMaxWidth(),
    )
}

/** A small note under the plans. */
@Composable
fun RechargeHint(textRes: Int) {
    Column(Modifier.padding(12.dp)) {
        Text(stringResource(textRes), style = MaterialTheme.typography.bodySmall)
    }
}
