package view.sizing

import android.view.View

class ViewSizeResolver<out T : View>(
    override val view: T,

    /**
     * If true, subtract all padding from the dimensions of the view.
     */
    override val subtractPadding: Boolean
) : ViewSizeProvider<T> {

    /**
     * Equality needs both the same view and the same padding flag; a different flag makes a
     * different resolver.
     */
    override fun equals(other: Any?) =
        this === other || other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
