package app.privacy

import androidx.compose.ui.Modifier
import i1.l_2

// The composer-passing form in which the Compose-compiler output (PrivacyScreenRoute) calls PrivacyScreen.
fun PrivacyScreen(
    modifier: Modifier?,
    navigateToGraph: (Any?) -> Unit,
    viewModel: PrivacyViewModel,
    composer: l_2,
    changed: Int,
    defaults: Int,
) = PrivacyCalls.privacyScreen(modifier, navigateToGraph, viewModel, composer.c, changed, defaults)
