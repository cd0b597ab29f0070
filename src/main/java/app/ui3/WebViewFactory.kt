/*
 * Supplies the view for an embedded web view. It reuses the cached WebView when it can be detached
 * from its previous parent; otherwise it evicts the matching cache entry and creates a new view
 * through SettingsMenuRegistry. The text refs are read when the factory runs, so the latest left
 * and right text values reach createWebView.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brivotor.core.domain.model.Data
import kotlin.jvm.internal.Ref

class WebViewFactory(
    private val webView: WebView,
    private val data: Data,
    private val leftTextRef: Ref.ObjectRef<String?>,
    private val rightTextRef: Ref.ObjectRef<String?>,
    private val context: Context,
    private val heightOverride: Int?,
    private val url: String
) : (Context) -> View {
    /**
     * The context argument is unused; new views are built with the context given to the
     * constructor.
     */
    override fun invoke(context: Context): View {

        return try {
            (webView.parent as? ViewGroup)?.removeView(webView)

            // Still attached elsewhere: drop the cached entry and build a fresh view
            if (webView.parent != null) {

                SettingsMenuRegistry.webViewCache.removeIf(
                    PredicateAdapter(
                        ItemMatchPredicate(rightTextRef)
                    )
                )

                SettingsMenuRegistry.createWebView(
                    data = data,
                    leftText = leftTextRef.element,
                    rightText = rightTextRef.element,
                    context = this.context,
                    heightOverride = heightOverride,
                    webViewUrl = url
                )
            } else {
                webView
            }
        } catch (e: Exception) {
            // Any exception while detaching or rebuilding leads to eviction with the fallback
            // predicate and a freshly created view.
            SettingsMenuRegistry.webViewCache.removeIf(
                NamePredicateAdapter(
                    FallbackItemMatchPredicate(rightTextRef)
                )
            )
            SettingsMenuRegistry.createWebView(
                data = data, leftText = leftTextRef.element, rightText = rightTextRef.element,
                context = this.context,
                heightOverride = heightOverride,
                webViewUrl = url
            )

        }

    }
}
