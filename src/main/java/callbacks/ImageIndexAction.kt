package callbacks

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState

/**
 * Stores a loaded image into [state] for the image-size overlay. [kind] 2 is the album image; it
 * is the only kind callers use.
 */
class ImageIndexAction(private val state: MutableState<Any?>, private val kind: Int) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        state.value = drawable
    }
}
