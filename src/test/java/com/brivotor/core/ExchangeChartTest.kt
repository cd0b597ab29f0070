/*
 * Draws the chart with ChartCanvasDrawer onto a 400 by 200 bitmap canvas at density 1, then reads
 * back every text draw through Robolectric's shadow canvas. For each point, the test finds the
 * text drawn as its value with two decimals and expects that text's y to match
 * ExchangeChart.points at the same index, within 0.01 px. The grid, x-labels, selection and point
 * markers are turned off, and only y-labels are on.
 */
package com.brivotor.core

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.chart.ChartColors
import app.chart.ChartConfig
import app.chart.ChartFeatureFlags
import app.chart.ChartLabel.ChartDateLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChartCanvasDrawer
import unnamed.ExchangeChart

/** The exchange history chart: each value's label stands at the height of its points. */
@RunWith(RobolectricTestRunner::class)
class ExchangeChartTest {
    @Test
    fun valueLabelsStandAtTheirPoints() {
        val labels = arrayListOf(ChartDateLabel("1"), ChartDateLabel("2"), ChartDateLabel("3"))
        val values = arrayListOf<Number>(10.0, 20.0, 30.0)
        // The point values run 20, 10, 30 while values run 10, 20, 30, so for the first two
        // indices a point's value and the value at the same index differ.
        val points = arrayListOf<Pair<ChartDateLabel, Number>>(labels[0] to 20.0, labels[1] to 10.0, labels[2] to 30.0)
        val style = ChartConfig(
            ChartColors(Color.Red, Color.Red, Color.Red, Color.Red, 0, 0, null),
            ChartFeatureFlags(showHorizontalGrid = false, showXLabels = false, showYLabels = true, showSelection = false, showPoints = false)
        )
        val density = Density(1f)
        // The measurer uses the same density of 1 as the draw scope, so measured text sizes match
        // canvas pixels.
        val measurer = TextMeasurer(createFontFamilyResolver(ApplicationProvider.getApplicationContext<android.content.Context>()), density, LayoutDirection.Ltr)
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(canvas), Size(400f, 200f)) {
            // The drawer is invoked directly on this draw scope, and its selection state starts as
            // null.
            ChartCanvasDrawer(0.dp, values, 0.dp, points, style, 5, labels, 4, mutableStateOf<Triple<Any, Any, androidx.compose.ui.geometry.Offset>?>(null), measurer)(this)
        }
        // The shadow records each drawText call in order, and all of them are collected for lookup
        // by text.
        val drawn = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }
        // The label is matched through String.format with the default locale; for example, 20.0 is
        // looked up as "20.00" where that locale uses a dot.
        points.forEachIndexed { i, (_, value) ->
            assertEquals(ExchangeChart.points[i].y, drawn.first { it.text == "%.2f".format(value) }.y, 0.01f)
        }
    }
}
