package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** A remote image by URL, loaded with Coil; a null URL draws nothing. */
@Composable
fun rememberUrlPainter(url: String?): Painter = rememberAsyncImagePainter(url)
