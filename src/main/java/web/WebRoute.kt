package web

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.WebViewScreenViewModel
import kotlinx.serialization.Serializable

/** The web page (WebViewActivity) showing [url]; an empty url is the blank start page. */
@Serializable
data class WebRoute(val url: String) {
    companion object {
        /** [onBack] closes the page; [onOpenLink] gets each link the page follows. */
        fun register(builder: NavGraphBuilder, onBack: () -> Unit, onOpenLink: (String) -> Unit) {
            builder.composable<WebRoute> {
                WebViewScreen(onBack, onOpenLink, hiltViewModel<WebViewScreenViewModel>())
            }
        }

        fun navigate(navController: NavController, url: String) = navController.navigate(WebRoute(url))
    }
}
