/*
 * Shows an article body either through the web-based WebArticleContent or natively, then
 * optionally reports a stats event. showContent draws nothing for empty text. Otherwise it wraps
 * the body in a ThemedSurface and picks the path from useWebContent. On the native path,
 * showHtmlText renders markup through an Android view built by HtmlTextViewFactory, or renders
 * plain Text whose size comes from the base font plus the offset. After the body is drawn, a
 * non-null stats triggers tracking, through PagerStatsEffect when a pager is given or through a
 * one-off LaunchedEffect otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.helper.baseFontSize
import app.helper.dpToSp
import app.helper.scaledDp
import app.helper.lineHeightFor
import app.helper.AppHelpers.trackStatsEvent
import app.ui.theme.fontFamilyOf
import app.ui3.WebArticleContent
import com.brivotor.core.domain.model.Stats

@Composable
fun showContent(
    useWebContent: Boolean,
    text: String,
    color: Color,
    fontSizeOffset: Float,
    fontType: String,
    key: String,
    isHtml: Boolean = false,
    stats: Stats? = null,
    screenClass: String? = null,
    colorInt: Int? = null,
    pagerState: PagerState? = null,
    title: String = "",
) {
    // An empty text skips everything, including the surface and any stats tracking.
    if (text.isNotEmpty()) {
        ThemedSurface(modifier = Modifier.fillMaxSize()) {
            if (useWebContent) {
                WebArticleContent(
                    text = text,
                    key = key,
                    stats = stats,
                    screenClass = screenClass,
                    colorInt = colorInt,
                    pagerState = pagerState,
                    title = title,
                )
            } else {
                // The key and title are only used on the web path, so they are not passed here.
                showHtmlText(text, color, fontSizeOffset, fontType, isHtml, stats, screenClass, colorInt, pagerState)
            }
        }
    }
}

@Composable
fun showHtmlText(
    htmlContent: String,
    color: Color,
    fontSizeOffset: Float,
    fontType: String,
    isHtml: Boolean,
    stats: Stats?,
    screenClass: String?,
    colorInt: Int?,
    pagerState: PagerState?,
) {
    if (htmlContent.isNotEmpty()) {
        if (isHtml) {
            // The factory is rebuilt only when color, size offset, font or content changes, so
            // other recompositions reuse the same instance.
            val factory = remember(color, fontSizeOffset, fontType, htmlContent) {
                HtmlTextViewFactory(
                    color = color,
                    sizeOffset = fontSizeOffset,
                    fontName = fontType,
                    htmlText = htmlContent
                )
            }
            // AndroidView calls its factory only when the view is first created, so keying on the
            // factory discards the old view and builds a new one whenever any styling input
            // changes; without the key, those changes would not appear.
            key(factory) {
                AndroidView(
                    factory = factory,
                )
            }
        } else {
            // The size is the base size plus the offset, scaled as dp and converted to sp, so an
            // offset of -2 shrinks the text by two units before scaling.
            val spSize = dpToSp(scaledDp(baseFontSize() + fontSizeOffset))
            val lineHeight = lineHeightFor(spSize)
            val fontFamily = fontFamilyOf(fontType)
            Text(
                text = htmlContent,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = spSize,
                fontFamily = fontFamily,
                lineHeight = lineHeight,
            )
        }

        // Tracking runs after either rendering branch, so the HTML and plain-text paths report in
        // the same way.
        if (stats != null) {
            if (pagerState != null) {
                ThemedSurface {
                    // PagerStatsEffect is constructed and then invoked at once as a composable.
                    PagerStatsEffect(pagerState, colorInt, stats, screenClass)()
                }
            } else {
                // Keyed on stats and screenClass, the event fires once per distinct pair instead
                // of on every recomposition.
                LaunchedEffect(stats, screenClass) {
                    // The shared stats object is mutated before sending; the safe calls skip the
                    // write when screenView or dimensions is null.
                    stats.firebase.screenView?.dimensions?.screenClass = screenClass
                    trackStatsEvent(stats, 0)
                }
            }
        }
    }
}
