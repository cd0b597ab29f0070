package app.ui3

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.di.AppState
import com.brivotor.core.domain.model.Data

/** The WebViews the "webView" widgets have made, so AppHelpers.closeWebViews can destroy them. */
object SettingsMenuRegistry {
    data class WebViewContainer(val screenId: String, val index: Int, val url: String, val webView: WebView)

    val webViews: MutableList<WebViewContainer> = mutableListOf()

    /** The "webView" widget: the page of data.webViewData, as high as it says (0: as the page). */
    @Composable
    fun WebContent(data: Data) {
        val webViewData = data.webViewData ?: return
        val url = webViewData.url
        AndroidView(
            factory = { context ->
                WebView(context).also { webView ->
                    webViews.add(WebViewContainer(AppState.currentRoute(), webViews.size, url, webView))
                    webView.loadUrl(url)
                }
            },
            modifier = if (webViewData.height > 0) Modifier.fillMaxWidth().height(webViewData.height.dp) else Modifier.fillMaxWidth()
        )
    }
}
