package app.lock

import i1.l_2

// The composer-passing form in which the Compose-compiler output (LockScreenRoute) calls LockScreen.
fun LockScreen(
    navigateToGraph: (LockScreenRoute.LockScreenAction) -> Unit,
    viewModel: LockViewModel,
    composer: l_2,
    changed: Int,
) = LockCalls.lockScreen(navigateToGraph, viewModel, composer.c, changed)
