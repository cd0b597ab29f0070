package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** Remote images for the widgets, loaded with Coil. */
object ImageUtils {
    /** The image at [url]; a null URL draws nothing. */
    @Composable
    fun painterFromUrl(url: String?): Painter = rememberAsyncImagePainter(url)
}
