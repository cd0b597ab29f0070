package app.ui3

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.di.AppState
import app.helper.AppHelpers
import app.ui.compose.PagerStatsEffect
import com.brivotor.core.domain.model.Stats

/**
 * Article text shown as a web page: the HTML [text] in a WebView, rebuilt when [key] changes and
 * listed for closeWebViews under the current screen and page [colorInt]. Stats as showHtmlText:
 * when the pager reaches the page, or at once without a pager.
 */
@Composable
fun WebArticleContent(
    text: String,
    key: String,
    stats: Stats?,
    screenClass: String?,
    colorInt: Int?,
    pagerState: PagerState?,
    title: String,
) {
    key(key) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    contentDescription = title
                    loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
                    SettingsMenuRegistry.webViews.add(
                        SettingsMenuRegistry.WebViewContainer(AppState.currentRoute(), colorInt ?: -1, key, this)
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
    if (stats != null) {
        if (pagerState != null) {
            PagerStatsEffect(pagerState, colorInt, stats, screenClass)()
        } else {
            LaunchedEffect(key, stats) {
                stats.firebase.screenView?.dimensions?.screenClass = screenClass
                AppHelpers.trackStatsEvent(stats, 0)
            }
        }
    }
}
