package app.ui3

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState

/** Stores the loaded drawable, which the image-size overlay reads. */
class ImageLoadCallback(private val state: MutableState<Any?>) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        state.value = drawable
    }
}
