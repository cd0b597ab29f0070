/*
 * Draws an indicator's outline ring, picking the border color for the current theme and scaling
 * the configured width to pixels.
 */
package app.pager

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.helper.AppHelpers
import com.brivotor.core.domain.model.Config

class IndicatorBorderDraw(
    private val indicator: Config.Indicator,
    private val borderWidth: Float
) {
    operator fun invoke(scope: DrawScope) {
        val color = AppHelpers.themeColor(
            dark = indicator.borderColorDark,
            light = indicator.borderColor
        )
        // borderWidth is in dp and is converted to pixels with the draw scope's density.
        val width = with(scope) { borderWidth.dp.toPx() }

        // Sweeping past a full turn closes the arc into a complete ring.
        scope.drawArc(
            color = color,
            startAngle = 135f,
            sweepAngle = 810f,
            useCenter = false,
            style = Stroke(width = width, cap = StrokeCap.Butt)
        )
    }
}
