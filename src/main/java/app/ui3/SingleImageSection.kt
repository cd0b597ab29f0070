/*
 * Draws a data entry's single image as a full-width clickable box whose height comes from the
 * config's image size string, or a fixed scaled size otherwise. Nothing renders when the image or
 * config is null. When image size display is active, an overlay reads the load state set by the
 * image callback.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.cell.ImageSizeOverlay
import app.ui.compose.ConfigContainer
import app.modifier.noRippleClickable
import com.brivotor.core.domain.model.Data

@Composable()
fun SingleImageSection(data: Data) {


    val single = data.singleImage ?: return
    val config = data.config ?: return

    ConfigContainer.Content(config) {
        // A size such as "300x200" or "300X200" splits into width and height for
        // AppHelpers.imageHeight, and a string without x gives one part and the fallback height.
        val sizeList = config.image.size.split("x", ignoreCase = true)
        val imgWidth =
            if (sizeList.size > 1) {
                AppHelpers.imageHeight(
                    config,
                    sizeList[0].toInt(),
                    sizeList[1].toInt(),
                )
            } else {
                null
            }
        val imgHeight = DimensionUtils.scaledSize(12.5f)
        val imgSize = if (imgWidth == null) {
            imgHeight
        } else {
            imgWidth
        }
        // Keyed on single, so the click handler is rebuilt only when the image changes.
        val onClick = remember(single) { SingleImageClick(single) }
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(imgSize)
                .noRippleClickable(onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // Starts as null and is shared by the load callback and the size overlay.
            val state = remember { mutableStateOf<Any?>(null) }

            val src = single.src
            if (src != null) {
                val onLoaded = remember { ImageLoadCallback(state) }
                DimensionUtils.RemoteImage(
                    src,
                    onSuccess = onLoaded,
                    scale = ContentScale.Fit,
                )
            }
            if (AppHelpers.isImageSizeActive()) {
                ImageSizeOverlay(
                    config.image,
                    AppHelpers.imageWidth(config),
                    imgSize,
                    state,
                )
            }
        }
    }

}
