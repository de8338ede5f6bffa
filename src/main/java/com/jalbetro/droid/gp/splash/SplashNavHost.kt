package com.jalbetro.droid.gp.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavHostController
import app.compose.main.McMainScreenRoute
import app.navigation.NavigationHost
import app.privacy.PrivacyScreenRoute
import welcome.WelcomeScreenRoute

/**
 * The app's navigation graph, once the splash state is known: it starts on the privacy page until
 * the user agrees, then on the guide until it was seen, then on the main screen. The start is
 * taken from the first known state; later steps navigate within the graph, and once the guide
 * stores that it was seen, the main screen takes its place.
 */
@Composable
fun SplashNavHost(
    activity: SplashToMainActivity,
    navController: NavHostController,
    splashState: SplashState,
) {
    if (splashState !is SplashState.SuccessState) return
    val startDestination: Any = remember {
        when {
            splashState.showPrivacy -> PrivacyScreenRoute
            splashState.showGuide -> WelcomeScreenRoute
            else -> McMainScreenRoute
        }
    }
    NavigationHost(navHostController = navController, startDestination = startDestination)
    val entry by navController.currentBackStackEntryAsState()
    LaunchedEffect(splashState, entry) {
        if (!splashState.showPrivacy && !splashState.showGuide &&
            entry?.destination?.hasRoute(WelcomeScreenRoute::class) == true
        ) {
            navController.navigate(McMainScreenRoute) { popUpTo(WelcomeScreenRoute) { inclusive = true } }
        }
    }
}
