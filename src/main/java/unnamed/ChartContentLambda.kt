package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import chart.ChartData
import chart.ChartFormatter

/**
 * Holds one ExchangeChart.draw call's arguments, including the caller's changed flags, so the call
 * can be repeated unchanged.
 */
class ChartContentLambda(
    private val labels: ArrayList<ChartData>,
    private val values: ArrayList<Number>,
    private val points: ArrayList<Pair<ChartData, Number>>,
    private val content: @Composable () -> Unit,
    private val style: ChartFormatter,
    private val onPointSelected: (Pair<Any, Any>) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    // Re-runs the chart with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, force: Int) {
        // The low bit is set on the captured flags before updateChangedFlags adjusts them.
        ExchangeChart.draw(
            labels,
            values,
            points,
            content,
            style,
            onPointSelected,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
