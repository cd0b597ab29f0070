/*
 * Bundles one of three view actions into a callable chosen by kind. Kind 0 steps a shared page
 * index back or forward and reloads that URL from the shared history, kind 1 recolors a view from
 * color settings, and any other kind applies a title style. The fields are untyped and cast for
 * each kind, so a mismatched argument set throws ClassCastException when the action is invoked.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import app.expressions.ExpressionResolver
import app.model.ColorSettings
import app.model.TitleSettings
import app.styling.ImageScaleMapper
import app.views.TitledView
import kotlin.jvm.internal.Ref

class WebNavAction(
    private val target: Any?,
    private val kind: Int,
    private val holder: Any?,
    private val arg: Any?,
) : (Any?) -> Unit {
    override fun invoke(backPressed: Any?) {
        when (kind) {
            // Steps back or forward through the recorded page history
            0 -> {
                // The argument is read as a Boolean only here: true steps back and false steps
                // forward, and the other kinds ignore it.
                if (backPressed as Boolean) {
                    if (WebScreen.canGoBack) {
                        (target as Ref.IntRef).element--
                        if ((target as Ref.IntRef).element <= -1)
                            (target as Ref.IntRef).element = 0
                        (holder as Ref.ObjectRef<WebView?>).element?.loadUrl(((arg as Ref.ObjectRef<*>).element as List<String>)[(target as Ref.IntRef).element])
                    }
                } else {
                    // The index is clamped to the last entry: index 2 in a three-entry list steps
                    // to 3, which equals the size, so it is set back to 2 before loading.
                    if (WebScreen.canGoForward) {
                        (target as Ref.IntRef).element++
                        if ((target as Ref.IntRef).element == ((arg as Ref.ObjectRef<*>).element as List<String>).size)
                            (target as Ref.IntRef).element =
                                ((arg as Ref.ObjectRef<*>).element as List<String>).size - 1
                        (holder as Ref.ObjectRef<WebView?>).element?.loadUrl(((arg as Ref.ObjectRef<*>).element as List<String>)[(target as Ref.IntRef).element])
                    }
                }
            }
            1 -> {
                val holderState = holder as ColorSettings
                val resolver = arg as ExpressionResolver
                ImageScaleMapper.changeColor(
                    target as View,
                    holderState.colorOption()?.evaluate(resolver),
                    holderState.colorVariant()?.evaluate(resolver),
                )
            }
            else -> {
                val view = target as TitledView
                ImageScaleMapper.applyTitleStyle(
                    view.titleLayout,
                    (holder as TitleSettings).titleStyle,
                    arg as ExpressionResolver,
                )
            }
        }
    }
}
