package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.ui.compose.navOptionsPopUpTo

/** The options of a route's navigate() when the caller gives none: pop up to the current destination. */
fun NavController.defaultNavOptions(): NavOptions = navOptionsPopUpTo
