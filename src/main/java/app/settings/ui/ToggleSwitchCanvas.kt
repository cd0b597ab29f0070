/*
 * Draws a toggle switch: a rounded track whose colour follows the enabled flag, then a white knob
 * painted over it. The knob's horizontal position is read from a float state in pixels.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ToggleSwitchCanvas(
    val onAccent: Color,
    val offAccent: Color,
    val fontSize: Dp,
    val spacing: Dp,
    val fixedHeight: Dp,
    val arcSize: Dp,
    val listener: State<Float>,
    val enabled: MutableState<Boolean>,
) : Function1<DrawScope, Unit> {
    /**
     * State is read inside the draw call, so a change to the flag or knob position triggers only a
     * redraw.
     */
    override operator fun invoke(view: DrawScope) {
        with(view) {
            val backgroundColor = if (enabled.value) onAccent else offAccent
            // The track is anchored at the top-left corner. Example: at density 2, a 52.dp width
            // draws 104 px wide.
            drawRoundRect(
                color = backgroundColor,
                size = Size(fontSize.toPx(), spacing.toPx()),
                cornerRadius = CornerRadius(fixedHeight.toPx(), fixedHeight.toPx()),
            )
            val holeColor = Color.White
            val radius = arcSize.toPx()
            // The knob is centred vertically on the whole drawing area, not on the track's own
            // height.
            val centerY = size.height / 2
            drawCircle(
                color = holeColor,
                radius = radius,
                center = Offset(listener.value, centerY),
            )
        }
    }
}
