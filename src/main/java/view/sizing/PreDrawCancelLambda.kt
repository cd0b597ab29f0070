/*
 * Builds a cancellation handler that removes the pre-draw listener from the observer and ignores
 * the cause.
 */
package view.sizing

import android.view.View
import android.view.ViewTreeObserver

@Suppress("FunctionName")
private inline fun PreDrawCancelLambda(
    resolver: ViewSizeProvider<View>,
    observer: ViewTreeObserver,
    listener: ViewTreeObserver.OnPreDrawListener
) = { _: Throwable? ->
    resolver.removeListener(observer, listener)
}
