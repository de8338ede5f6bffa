package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.WebViewScreenViewModel
import app.ui.icons.AppIcons
import ui.theme.AppTheme

/** The page at the view model's url; a followed link goes to [onOpenLink], the back button to [onBack]. */
@Composable
fun WebViewScreen(onBack: () -> Unit, onOpenLink: (String) -> Unit, viewModel: WebViewScreenViewModel) {
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        IconButton(onClick = onBack) {
            Icon(imageVector = AppIcons.Back, contentDescription = "navigation back", tint = AppTheme.colors.iconTint)
        }
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            onOpenLink(request.url.toString())
                            return true
                        }
                    }
                    if (viewModel.url.isNotEmpty()) loadUrl(viewModel.url)
                }
            },
        )
    }
}
