package welcome

import androidx.compose.ui.Modifier
import i1.l_2

// The composer-passing form in which the Compose-compiler output (WelcomeScreenRoute) calls GuidingScreen.
fun GuidingScreen(
    navigateToGraph: (Any) -> Unit,
    modifier: Modifier?,
    viewModel: PluginListViewModel,
    composer: l_2,
    changed: Int,
    defaults: Int,
) = WelcomeCalls.guidingScreen(navigateToGraph, modifier, viewModel, composer.c, changed, defaults)
