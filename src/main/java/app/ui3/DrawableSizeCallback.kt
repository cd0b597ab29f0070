/*
 * Publishes a drawable's intrinsic size into two Compose int states; clearing the drawable leaves
 * them unchanged.
 */
package app.ui3

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableIntState
import imaging.DrawableCallback

class DrawableSizeCallback(
    val widthState: MutableIntState,
    val heightState: MutableIntState,
) : DrawableCallback {
    override fun onSizeKnown(drawable: Drawable) {
        // A drawable with no intrinsic size reports -1, which is stored as is.
        widthState.intValue = drawable.intrinsicWidth
        heightState.intValue = drawable.intrinsicHeight
    }

    override fun onDrawableCleared(drawable: Drawable) {
    }

}
