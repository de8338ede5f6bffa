package app.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import web.WebRoute

/** The url of the web page, from its route (WebRoute). */
class WebViewScreenViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val url: String = savedStateHandle.toRoute<WebRoute>().url
}
