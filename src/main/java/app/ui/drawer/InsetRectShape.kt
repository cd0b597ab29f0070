package app.ui.drawer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.helper.ShapeDimens

/**
 * A rectangular [Shape] spanning the full height from the origin. Its right edge
 * lies at a fixed inset plus a fraction of the shape's width.
 */
class InsetRectShape : Shape {
    /** Fixed inset, in dp. */
    val inset: Float = ShapeDimens.insetWidth

    /** Fraction of the shape's width added to the inset. */
    val widthFraction: Float = 0f

    /**
     * layoutDirection is not read; the rectangle starts at x = 0 in either direction.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val left = Offset.Zero
        // Right edge = width × widthFraction + inset in px, e.g. 10 dp at density 2 with fraction
        // 0 gives 20 px for any width.
        val right = Offset(size.width * widthFraction + with(density) { Dp(inset).toPx() }, size.height)
        return Outline.Rectangle(Rect(left = left.x, top = left.y, right = right.x, bottom = right.y))
    }
}
