package app.styling

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.expressions.Expression
import app.expressions.ExpressionResolver

/** Applies colour settings to views. */
object ImageScaleMapper {
    /** Tints an image view with [color] blended by [mode] (SRC_IN when absent); no colour clears the tint. */
    fun changeColor(view: View, color: Int?, mode: PorterDuff.Mode?) {
        val image = view as? ImageView ?: return
        if (color == null) image.clearColorFilter() else image.setColorFilter(color, mode ?: PorterDuff.Mode.SRC_IN)
    }

    /** Gives a text title the style's colour. */
    fun applyTitleStyle(view: View, style: Expression<Int>?, resolver: ExpressionResolver) {
        val text = view as? TextView ?: return
        if (style != null) text.setTextColor(style.evaluate(resolver))
    }
}
