/*
 * Draws a thin rounded track with a thumb bar, both driven by shared float states. Once placed,
 * the track writes its pixel height into the offset state. The thumb's height is the min-height
 * state, and its top padding is derived from the track height, the min height, the max-height
 * state and the top offset.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette
import kotlin.math.abs

class ProgressBarContent(
    private val `$offsetScale`: Float,
    private val `$offsetState`: MutableFloatState,
    private val `$maxHeightState`: MutableFloatState,
    private val `$minHeightState`: MutableFloatState,
    private val `$topOffset`: Float
) {
    @Composable
    operator fun invoke() {
        // Clip comes before background so the track color is drawn with rounded corners. The
        // remembered onPlaced lambda is created once and reused across recompositions.
        Box(
            modifier = Modifier
                .padding(`$offsetScale`.dp)
                .width(DimensionUtils.scaledDp(1.1f))
                .fillMaxHeight()
                .height(DimensionUtils.scaledDp(10.0f))
                .clip(RoundedCornerShape(DimensionUtils.scaledDp(3.0f)))
                .background(ColorPalette.trackColor)
                .onPlaced(
                    remember {
                        { coordinates: LayoutCoordinates ->
                            `$offsetState`.floatValue = coordinates.size.height.toFloat()
                        }
                    }
                )
        ) {
            val scaleY = `$maxHeightState`.floatValue
            // Pixel height stored by onPlaced; reading the state here redraws the thumb when that
            // height changes.
            val trackHeight = `$offsetState`.floatValue
            // Moves the inner bar down over the free part of the track
            val topMargin = abs((trackHeight - `$minHeightState`.floatValue) * scaleY / `$topOffset`)
            Box(
                modifier = Modifier
                    .padding(top = DimensionUtils.pxToDp(topMargin))
                    .clip(RoundedCornerShape(DimensionUtils.scaledDp(3.0f)))
                    .fillMaxWidth()
                    .height(DimensionUtils.pxToDp(`$minHeightState`.floatValue))
                    .background(ColorPalette.thumbColor)
            )
        }
    }
}
