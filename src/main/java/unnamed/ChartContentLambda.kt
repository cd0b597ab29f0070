/*
 * Holds the chart's labels, values, points, nested content, config and selection callback. A later
 * composable call forwards them unchanged to ExchangeChart.draw.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.chart.ChartLabel.ChartDateLabel
import app.chart.ChartConfig

class ChartContentLambda(
    private val labels: ArrayList<ChartDateLabel>,
    private val values: ArrayList<Number>,
    private val points: ArrayList<Pair<ChartDateLabel, Number>>,
    private val content: @Composable () -> Unit,
    private val style: ChartConfig,
    private val onPointSelected: (Pair<Any, Any>) -> Unit,
    private val changed: Int,
) {

    // Re-runs the chart with the captured arguments when its scope recomposes
    @Composable
    operator fun invoke() {
        ExchangeChart.draw(
            labels,
            values,
            points,
            content,
            style,
            onPointSelected,
        )
    }
}
