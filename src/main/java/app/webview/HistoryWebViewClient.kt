/*
 * Records WebView navigation in a shared URL list and page index, and each page start derives the
 * back and forward flags from them.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.compose.LogEntry
import app.ui.compose.popupLogs
import kotlin.jvm.internal.Ref

class HistoryWebViewClient(
    private val pageIndex: Ref.IntRef,
    private val history: Ref.ObjectRef<MutableList<String>>,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        WebScreen.canGoBack = pageIndex.element > 0
        // Example: with three recorded URLs and index 1 both flags become true, and at index 2
        // canGoForward becomes false.
        WebScreen.canGoForward = pageIndex.element < history.element.size - 1
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val newUrl = request?.url.toString()
        popupLogs.add(LogEntry(newUrl, newUrl))
        val validUrl = request?.url ?: return false
        if (WebScreen.canGoForward) {
            // Drop the forward entries before recording the new page
            history.element = history.element.take(pageIndex.element + 1).toMutableList()
        }
        if (request.isRedirect)
            // A redirect overwrites the current entry instead of appending, so [a, b] at index 1
            // redirected to c becomes [a, c].
            history.element.set(pageIndex.element, "$validUrl")
        else
            history.element.add("$validUrl")
        pageIndex.element = history.element.lastIndex
        // Returning false lets the WebView load the URL itself.
        return false
    }
}
