package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** A team logo (or any remote image) by URL, loaded with Coil; a null URL draws nothing. */
@Composable
fun rememberLogoPainter(url: String?): Painter = rememberAsyncImagePainter(url)
