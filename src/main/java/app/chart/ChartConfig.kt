package app.chart

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Colours of the exchange history chart; label and value colours are ARGB ints for the canvas paint. */
data class ChartColors(
    val lineColor: Color,
    val pointColor: Color,
    val dashColor: Color,
    val gridColor: Color,
    val labelColor: Int,
    val valueColor: Int,
    val fillBrush: Brush?,
)

/** Which parts of the chart are drawn. */
data class ChartFeatureFlags(
    val showHorizontalGrid: Boolean,
    val showXLabels: Boolean,
    val showYLabels: Boolean,
    val showSelection: Boolean,
    val showPoints: Boolean,
)

/** Style of one chart: its colours and drawn parts. */
data class ChartConfig(
    val chartStyle: ChartColors,
    val flags: ChartFeatureFlags,
)
