/*
 * Draws a line chart onto a Compose DrawScope: value rows and point columns are spaced evenly,
 * then optional horizontal grid lines, x date labels and y value labels are drawn. Each point's
 * pixel offset is then computed into ExchangeChart.points, and the line through those offsets is
 * filled and stroked. Rows are placed by a value's position in values, not by its size, with one
 * extra extrapolated row at the top. The offset list is cleared and rebuilt before the path and
 * point drawing read it, so those steps rely on that order. A selection held in chartState is
 * drawn last.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp
import app.chart.ChartLabel.ChartDateLabel
import app.chart.ChartConfig
import app.helper.dpOf

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected.
 * Its arguments are read on every invoke. values must not be empty, and labels needs at least
 * points.size entries.
 */
class ChartCanvasDrawer(
    private val bottomPadding: Dp,
    private val values: ArrayList<Number>,
    private val startPadding: Dp,
    private val points: ArrayList<Pair<ChartDateLabel, Number>>,
    private val style: ChartConfig,
    private val yLabelLimit: Int,
    private val labels: ArrayList<ChartDateLabel>,
    private val xLabelLimit: Int,
    private val chartState: MutableState<Triple<Any, Any, Offset>?>,
    private val textMeasurer: TextMeasurer,
) : (DrawScope) -> Unit {

    override operator fun invoke(scope: DrawScope) {
        with(scope) {
            // The bottom strip of bottomPadding height is kept free for the x labels and the
            // selected date box, so all rows and points sit above canvasHeight.
            val canvasHeight = size.height - bottomPadding.toPx()
            val canvasWidth = size.width
            val valueYLabels = values
                .map { "%.2f".format(it) }
                .toMutableList()

            // One extra label, one average step above the last value
            val calculatedLastValue = (values.last()
                .toDouble() + (values.last()
                .toDouble() - values.first()
                .toDouble()) / values.size)
            // For values 10, 20, 30, 40 the extra label is 40 + (40 - 10) / 4 = 47.50, giving five
            // labels. With an empty values list, values.last() throws.
            valueYLabels += "%.2f".format(calculatedLastValue)

            // With a single point xUnits is 0 and xDis is no longer finite, so two or more points
            // are needed for usable x positions.
            val xUnits = points.size - 1

            // Equals values.size + 1, so the extra label lands on the canvas top.
            val yUnits = valueYLabels.size

            val xDis = (canvasWidth - (startPadding.toPx())) / xUnits

            // Example: canvasHeight 500 and five labels give yDis 100, so label i sits at 400 -
            // 100 * i and the last label lands at 0.
            val yDis = canvasHeight / yUnits

            if (style.flags.showHorizontalGrid) {
                valueYLabels.indices.forEach { i ->
                    val lineY = canvasHeight - (i + 1) * yDis
                    val startOffset = Offset(startPadding.toPx(), lineY)
                    val endOffset = Offset(canvasWidth, lineY)

                    when {
                        values.size > yLabelLimit -> {
                            val isEvenFactor = i == 0 || i == valueYLabels.size - 1
                            val isIntervalFactor = i % (values.size / (yLabelLimit - 1)) == 0
                            val isTailFactor = valueYLabels.size - i > values.size / (yLabelLimit - 1)
                            // && binds tighter than ||, so the first and last lines are always
                            // drawn and every other line needs both the step test and the tail
                            // test.
                            if (isEvenFactor || isIntervalFactor && isTailFactor) {
                                scope.drawLine(
                                    color = Color.LightGray,
                                    start = startOffset,
                                    end = endOffset
                                )
                            }
                        }
                        else -> {
                            scope.drawLine(
                                color = Color.LightGray,
                                start = startOffset,
                                end = endOffset
                            )
                        }
                    }
                }
            }

            if (style.flags.showXLabels) {
                points.indices.forEach { i ->
                    val xPosition = startPadding.toPx() + (xDis * i)
                    val xAxisLabelText = when {
                        // The same thinning as the grid, except the tail test uses >=. Example: 10
                        // labels and limit 4 give step 3 and labels at 0, 3, 6 and 9. Skipped
                        // positions still get a drawText call with an empty string.
                        labels.size > xLabelLimit -> {
                            if (i == 0 || i == points.size - 1) {
                                labels[i].label
                            } else {
                                val isEvenFactor = i % (labels.size / (xLabelLimit - 1)) == 0
                                val isTailFactor = points.size - i >= labels.size / (xLabelLimit - 1)
                                if (isTailFactor && isEvenFactor) {
                                    labels[i].label
                                } else {
                                    ""
                                }
                            }
                        }
                        else -> {
                            labels[i].label
                        }
                    }

                    scope.drawContext.canvas.nativeCanvas.apply {
                        // The baseline is the full size height, so x labels sit in the bottom
                        // padding strip below the chart area.
                        val labelY = scope.size.height
                        // The text size converts the Dp from dpOf through sp to pixels with this
                        // scope's density.
                        val textSize = dpOf(3f).toSp().toPx()
                        val paint = Paint().apply {
                            color = this@ChartCanvasDrawer.style.chartStyle.labelColor
                            textAlign = Paint.Align.CENTER
                            this.textSize = textSize
                        }
                        drawText(
                            xAxisLabelText,
                            xPosition,
                            labelY,
                            paint
                        )
                    }
                }
            }

            if (style.flags.showYLabels) {
                // Same step rule as the grid; label i is placed on its grid line and its value's
                // points, canvasHeight - (i + 1) * yDis.
                val isLastItemNotToBeIncluded = values.size > yLabelLimit
                // All y labels are centred on a fixed x of 2dp, independent of startPadding.
                val xPosition = dpOf(2f).toPx()
                valueYLabels.indices.forEach { i ->
                    val yPosition = canvasHeight - (i + 1) * yDis
                    val yValueLabelText = when {
                        isLastItemNotToBeIncluded -> {
                            if (i == 0 || i == valueYLabels.size - 1) {
                                valueYLabels[i]
                            } else {
                                val isEvenFactor = i % (values.size / (yLabelLimit - 1)) == 0
                                val isTailFactor = valueYLabels.size - i > values.size / (yLabelLimit - 1)
                                if (isEvenFactor && isTailFactor) {
                                    valueYLabels[i]
                                } else {
                                    ""
                                }
                            }
                        }
                        else -> {
                            valueYLabels[i]
                        }
                    }

                    scope.drawContext.canvas.nativeCanvas.apply {
                        val textSize = dpOf(3f).toSp().toPx()
                        val paint = Paint().apply {
                            color = this@ChartCanvasDrawer.style.chartStyle.valueColor
                            textAlign = Paint.Align.CENTER
                            this.textSize = textSize
                        }
                        drawText(
                            yValueLabelText,
                            xPosition,
                            yPosition,
                            paint
                        )
                    }
                }
            }

            // The list is emptied first so it holds only this frame's offsets; the path and
            // drawPoints below read it by index.
            ExchangeChart.points.clear()
            points.indices.forEach { i ->
                val x1 = startPadding.toPx() + (xDis * i)
                // j is the position in points whose label text matches labels[i]; with no match j
                // is -1 and points[j] throws. ind is the first index in values whose element
                // equals that point's value. == on Number uses equals, so an Int and a Double of
                // the same amount do not match. Example: ind 2, yDis 100 and canvasHeight 500 give
                // y 200. A value missing from values gives ind -1 and a y of canvasHeight.
                val j = points.indexOfFirst { it.first.label == labels[i].label }
                val ind = values.indexOfFirst { it == points[j].second }
                val y1 = canvasHeight - yDis * (ind + 1)
                ExchangeChart.points += Offset(x1, y1)
            }

            // The path runs from the bottom-left of the chart area through every point to the
            // bottom-right, so filling it shades the area under the line. The last point's x
            // equals canvasWidth, so the closing segment drops straight down.
            val linePath = Path().apply {
                moveTo(startPadding.toPx(), canvasHeight)
                points.indices.forEach { i ->
                    lineTo(ExchangeChart.points[i].x, ExchangeChart.points[i].y)
                }
                lineTo(canvasWidth, canvasHeight)
            }

            // Without a fillBrush a fully transparent gradient is used, so the fill leaves nothing
            // visible.
            scope.drawPath(
                path = linePath,
                brush = style.chartStyle.fillBrush ?: Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Transparent
                    )
                )
            )

            // PointMode.Polygon joins consecutive offsets with segments, which draws the chart
            // line itself in pointColor.
            scope.drawPoints(
                points = ExchangeChart.points.subList(0, points.size),
                pointMode = PointMode.Polygon,
                color = style.chartStyle.pointColor,
                strokeWidth = dpOf(0.5f).toPx()
            )

            // first is shown as the date label under the chart, second is formatted with %.2f as
            // the value tooltip, and third is where the crosshair and marker go.
            chartState.value?.let {
                val selectionPoint = it.third
                if (style.flags.showSelection) {
                    // Both crosshair lines use 15px dashes with 15px gaps. The vertical one spans
                    // from the top to canvasHeight; the horizontal one spans from startPadding to
                    // the right edge.
                    scope.drawLine(
                        color = style.chartStyle.dashColor,
                        start = Offset(selectionPoint.x, 0f),
                        end = Offset(selectionPoint.x, canvasHeight),
                        strokeWidth = dpOf(0.5f).toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(15f, 15f),
                            phase = 0f
                        )
                    )
                    scope.drawLine(
                        color = style.chartStyle.dashColor,
                        start = Offset(startPadding.toPx(), selectionPoint.y),
                        end = Offset(canvasWidth, selectionPoint.y),
                        strokeWidth = dpOf(0.5f).toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(15f, 15f),
                            phase = 0f
                        )
                    )
                }

                scope.drawCircle(
                    color = style.chartStyle.lineColor,
                    radius = dpOf(1f).toPx(),
                    center = selectionPoint
                )

                val labelTextStyle = TextStyle(
                    color = Color.White,
                    fontSize = dpOf(3f).toSp(),
                    background = Color.DarkGray,
                )

                // The measured height of the styled text sets the date box height and is also used
                // to centre the tooltip on the selection y.
                val labelBoxSize = textMeasurer.measure(
                    text = it.first.toString(),
                    style = labelTextStyle
                ).size

                // Selected label under the chart: text, background box, then text again on top
                scope.drawContext.canvas.nativeCanvas.apply {
                    val textSize = dpOf(3f).toSp().toPx()
                    val paint = Paint().apply {
                        color = Color.Transparent.toArgb()
                        textAlign = Paint.Align.CENTER
                        this.textSize = textSize
                    }

                    // The transparent paint leaves no visible mark when drawn, but with the shared
                    // text size it gives the width used for the box.
                    val textWidth: Float = paint.measureText(it.first.toString())

                    drawText(
                        it.first.toString(),
                        selectionPoint.x,
                        canvasHeight + textSize,
                        paint
                    )

                    // The box is textWidth wide, centred on the selection x, and starts at
                    // canvasHeight, the top of the bottom padding strip.
                    drawRect(
                        selectionPoint.x - textWidth / 2,
                        canvasHeight,
                        selectionPoint.x + textWidth / 2,
                        canvasHeight + labelBoxSize.height,
                        Paint().apply {
                            color = (Color.DarkGray.toArgb())
                        }
                    )

                    val textPaint = Paint().apply {
                        color = Color.White.toArgb()
                        textAlign = Paint.Align.CENTER
                        this.textSize = textSize
                    }

                    // It is drawn after the box, on the same baseline of canvasHeight + textSize,
                    // so the white text stays visible on top of it.
                    drawText(
                        it.first.toString(),
                        selectionPoint.x,
                        canvasHeight + textSize,
                        textPaint
                    )
                }

                // The tooltip is pinned to the left edge at x 0 and raised by half the box height
                // so it is vertically centred on the selected point.
                val topLeftOfTooltipHeader = Offset(
                    x = 0f,
                    y = selectionPoint.y - (labelBoxSize.height / 2)
                )

                // labelTextStyle supplies the DarkGray background that this call paints behind the
                // white value text.
                scope.drawText(
                    textMeasurer = textMeasurer,
                    text = "%.2f".format(it.second),
                    topLeft = topLeftOfTooltipHeader,
                    style = labelTextStyle
                )
            }
        }
    }
}
