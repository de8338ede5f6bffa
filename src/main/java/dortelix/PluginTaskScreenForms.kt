package dortelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import i1.l_2

// The composable form in which PluginTaskScreenRoute calls the Compose-compiler output pluginTaskScreen.
@Composable
fun pluginTaskScreen(
    navigateToGraph: (PluginTaskScreenRoute.PluginTaskEvent) -> Unit,
    pluginTaskViewModel: PluginTaskViewModel,
    modifier: Modifier = Modifier,
) = pluginTaskScreen(navigateToGraph, modifier, pluginTaskViewModel, l_2(currentComposer), 0, 0)
