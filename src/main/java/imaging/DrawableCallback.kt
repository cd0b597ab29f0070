package imaging

import android.graphics.drawable.Drawable

/** Told when an image request's drawable is known and when it is cleared. */
interface DrawableCallback {
    fun onSizeKnown(drawable: Drawable)
    fun onDrawableCleared(drawable: Drawable)
}
