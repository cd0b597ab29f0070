package app.ui.cardcarousel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import app.helper.scaledDp
import app.ui.theme.LocalAppColors

// The separator between two cards of the last-minute marquee: a small down arrow and a dash.

/** A small triangle pointing down, in the theme's icon colour. */
@Composable
fun DownArrow() {
    val color = LocalAppColors.current.primaryIcon
    Canvas(Modifier.size(2f.scaledDp())) {
        val path = Path().apply {
            moveTo(0f, size.height * 0.25f)
            lineTo(size.width, size.height * 0.25f)
            lineTo(size.width / 2f, size.height * 0.75f)
            close()
        }
        drawPath(path, color)
    }
}

/** A short horizontal dash, in the theme's divider colour. */
@Composable
fun DashLine() {
    val color = LocalAppColors.current.dividerColor
    Canvas(Modifier.size(width = 3f.scaledDp(), height = 2f.scaledDp())) {
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2f),
            end = Offset(size.width, size.height / 2f),
            strokeWidth = size.height / 4f
        )
    }
}
