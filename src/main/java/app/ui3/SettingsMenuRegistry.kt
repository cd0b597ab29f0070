package app.ui3

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.di.AppState
import com.brivotor.core.domain.model.Data
import kotlin.jvm.internal.Ref

/**
 * The WebViews the "webView" widgets have made: [webViews] so AppHelpers.closeWebViews can destroy
 * them per screen, [webViewCache] so a widget that comes back on screen gets its loaded WebView
 * again (WebViewFactory).
 */
object SettingsMenuRegistry {
    data class WebViewContainer(val screenId: String, val index: Int, val url: String, val webView: WebView)

    val webViews: MutableList<WebViewContainer> = mutableListOf()

    /** A cached WebView under its key ("screen|url"). */
    data class CachedWebView(override val value: String?, val webView: WebView) : ItemWithName, NamedItem {
        override val name: String? get() = value
    }

    val webViewCache: MutableList<CachedWebView> = mutableListOf()

    /**
     * A new WebView of [webViewUrl] for screen [leftText], cached under [rightText] and listed for
     * closeWebViews. [heightOverride] (dp) fixes its height; without it the page's own height is used.
     */
    fun createWebView(
        data: Data,
        leftText: String?,
        rightText: String?,
        context: Context,
        heightOverride: Int?,
        webViewUrl: String,
    ): WebView {
        val webView = WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightOverride?.let { (it * context.resources.displayMetrics.density).toInt() }
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(webViewUrl)
        }
        webViewCache.add(CachedWebView(rightText, webView))
        webViews.add(WebViewContainer(leftText ?: "", webViews.size, webViewUrl, webView))
        return webView
    }

    /** The "webView" widget: the page of data.webViewData, as high as it says (0: as the page). */
    @Composable
    fun WebContent(data: Data) {
        val webViewData = data.webViewData ?: return
        val url = webViewData.url
        val context = LocalContext.current
        val screenId = AppState.currentRoute()
        val heightOverride = if (webViewData.height > 0) webViewData.height else null
        val leftTextRef = remember(screenId) { Ref.ObjectRef<String?>().apply { element = screenId } }
        val rightTextRef = remember(screenId, url) { Ref.ObjectRef<String?>().apply { element = "$screenId|$url" } }
        // The WebView cached for this screen and URL (unless closeWebViews has destroyed it), else a new one.
        val webView = remember(screenId, url) {
            webViewCache.firstOrNull { cached -> cached.value == rightTextRef.element && webViews.any { it.webView === cached.webView } }?.webView
                ?: createWebView(data, leftTextRef.element, rightTextRef.element, context, heightOverride, url)
        }
        AndroidView(
            factory = WebViewFactory(webView, data, leftTextRef, rightTextRef, context, heightOverride, url),
            modifier = if (heightOverride != null) Modifier.fillMaxWidth().height(heightOverride.dp) else Modifier.fillMaxWidth()
        )
    }
}
