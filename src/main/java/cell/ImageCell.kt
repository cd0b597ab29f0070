package cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.ui.cell.ImageSizeOverlay
import com.brivotor.core.domain.model.Config

/** The image-size overlay of an image cell; see ImageSizeOverlay. */
@Composable
fun ImageCell(image: Config.Image, width: Float, height: Dp, state: MutableState<Any?>) =
    ImageSizeOverlay(image, width, height, state)
