/*
 * invoke swaps a null header for an empty composable and passes everything to draw, which places
 * that header above a full-width canvas painted by a ChartCanvasDrawer that shares chartState. A
 * tap is matched by x against the positions in the shared points list, and the entry at that index
 * goes to chartState and to onPointSelected.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.rememberTextMeasurer
import app.chart.ChartConfig
import app.chart.ChartLabel.ChartDateLabel
import app.helper.dpOf
import kotlin.math.abs

/**
 * The exchange history line chart: values on a canvas drawn by ChartCanvasDrawer; a tap selects
 * the nearest point, which the drawer marks with its label and value.
 */
object ExchangeChart {
    // The points of the last drawn frame, filled by ChartCanvasDrawer.
    val points: ArrayList<Offset> = ArrayList()

    @Composable
    operator fun invoke(
        labelStringArray: ArrayList<ChartDateLabel>,
        dataInputArray: ArrayList<Number>,
        dataLabelArray: ArrayList<Pair<ChartDateLabel, Number>>,
        content: (@Composable () -> Unit)?,
        style: ChartConfig,
        onPointSelected: (Pair<Any, Any>) -> Unit,
    ) {
        // A null content becomes an empty lambda, so draw can call it without a check.
        draw(labelStringArray, dataInputArray, dataLabelArray, content ?: {}, style, onPointSelected)
    }

    @Composable
    fun draw(
        labels: ArrayList<ChartDateLabel>,
        values: ArrayList<Number>,
        points: ArrayList<Pair<ChartDateLabel, Number>>,
        content: @Composable () -> Unit,
        style: ChartConfig,
        onPointSelected: (Pair<Any, Any>) -> Unit,
    ) {
        // The selected point: label text, value and position on the canvas.
        val chartState: MutableState<Triple<Any, Any, Offset>?> = remember { mutableStateOf(null) }
        val textMeasurer = rememberTextMeasurer()
        // Nothing to draw without values; the drawer needs at least one.
        if (values.isEmpty() || points.isEmpty()) return
        Column {
            content()
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dpOf(40f))
                    .pointerInput(points.size, style.flags.showSelection) {
                        // The gesture block restarts only when the point count or showSelection
                        // changes; a new points list of the same size leaves the old list captured
                        // here.
                        detectTapGestures { tap ->
                            val drawn = ExchangeChart.points
                            // With no drawn positions there is no nearest point, so the tap is
                            // ignored.
                            if (drawn.isEmpty()) return@detectTapGestures
                            // Only horizontal distance counts: drawn x of 0, 50 and 100 with a tap
                            // at x 60 give distances 60, 10 and 40, so index 1 wins whatever the
                            // tap's y.
                            val index = drawn.indices.minByOrNull { abs(drawn[it].x - tap.x) } ?: return@detectTapGestures
                            // The drawn index is reused as an index into points; when more
                            // positions were drawn than there are entries, a tap past the last
                            // entry is ignored.
                            val entry = points.getOrNull(index) ?: return@detectTapGestures
                            chartState.value = Triple(entry.first.label, entry.second, drawn[index])
                            // The callback gets the same label and value stored in chartState,
                            // without the canvas position.
                            onPointSelected(entry.first.label to entry.second)
                        }
                    },
                onDraw = ChartCanvasDrawer(
                    bottomPadding = dpOf(5f),
                    values = values,
                    startPadding = dpOf(10f),
                    points = points,
                    style = style,
                    yLabelLimit = 5,
                    labels = labels,
                    xLabelLimit = 4,
                    chartState = chartState,
                    textMeasurer = textMeasurer,
                ),
            )
        }
    }
}
