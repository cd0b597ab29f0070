package view.sizing

import android.view.View
import android.view.ViewTreeObserver

/** Reads the size of [view] once it is laid out, less its padding when [subtractPadding]. */
interface ViewSizeProvider<out T : View> {
    val view: T

    val subtractPadding: Boolean

    /** The view's size, or null while either side is not positive yet (not laid out). */
    val size: Size2?
        get() {
            val horizontal = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
            val vertical = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
            val width = view.width - horizontal
            val height = view.height - vertical
            if (width <= 0 || height <= 0) return null
            return Size2(Dimension.Pixels(width), Dimension.Pixels(height))
        }

    /** Detaches [listener], from the view's current observer if [observer] is no longer alive. */
    fun removeListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        if (observer.isAlive) observer.removeOnPreDrawListener(listener)
        else view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
