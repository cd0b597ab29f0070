/*
 * Renders an exchange-rate card in Compose with tabs, the selected item's sell price, change
 * ratio, direction icon, last update time, low, high and starting values with a read-only slider,
 * and a history chart underneath. WidgetContent configures the Hilt-provided ExchangeViewModel
 * from data.config, starts FetchExchangeDataJob in a LaunchedEffect, seeds the view model's
 * exchangeGraphics list from data when that list is empty, and registers a lifecycle observer
 * effect. WidgetContent and HistoryChart both pick the shown item from exchangeGraphics by the
 * shared selectedTab index. The state lives in the object, so selectedTab and the three chart
 * buffers are shared by every use of the widget, and HistoryChart clears and refills the buffers
 * each time it composes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.brivotor.core.domain.model.Data
import app.chart.ChartColors
import app.chart.ChartConfig
import app.chart.ChartFeatureFlags
import app.chart.ChartLabel.ChartDateLabel
import unnamed.ExchangeChart
import app.di.DrawableIds
import app.di.StringIds
import app.helper.AppHelpers
import app.helper.DimensionUtils.configPadding
import app.helper.DimensionUtils.themedBackground
import app.helper.DimensionUtils.toScaledDp
import app.helper.DimensionUtils.toScaledSp
import app.livescore.ExchangeViewModel
import app.livescore.FetchExchangeDataJob
import app.ui.colors.ChartLineColor
import app.ui.colors.DarkChartGradient
import app.ui.colors.LightChartGradientEnd
import app.ui.colors.LightChartGradientStart
import app.ui.compose.ThemedSurface
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import kotlinx.coroutines.launch

object ExchangeWidget {
    /**
     * Index of the shown tab and of the exchangeGraphics item that both composables read. It is
     * held in the object, so it survives recomposition and is shared by every widget on screen.
     */
    val selectedTab = mutableIntStateOf(0)
    /**
     * Set to true on every composition of WidgetContent, before the config check runs.
     */
    val widgetVisible = mutableStateOf(true)
    // Chart data buffers
    val chartEntries = ArrayList<Pair<ChartDateLabel, Number>>()
    /**
     * Holds history values sorted by value, not by date. A missing value is stored as 0.
     */
    val chartValues = ArrayList<Number>()
    /**
     * Holds date labels sorted by dateStr. The chart receives these three lists themselves, so
     * their contents change under it on each refill.
     */
    val chartLabels = ArrayList<ChartDateLabel>()

    /**
     * Builds the whole card for one Data. Nothing is drawn when data.config is null.
     */
    @Composable
    fun WidgetContent(data:Data) {
        widgetVisible.value = true
        // The early return leaves the composable empty. widgetVisible has already been set, and no
        // view model or fetch job is created.
        val config = data.config ?: return
        val exchangeViewModel: ExchangeViewModel = hiltViewModel()
        // Reassigned on every recomposition and scaled by 1000, so a configured 30 becomes 30000L.
        exchangeViewModel.interval = (data.config.widget.interval * 1000L)
        // Only one leading slash is dropped, so "/rates/live" becomes "rates/live" and a path
        // without a slash is kept as is.
        exchangeViewModel.timerPath =
            data.config.widget.timerApiPath.removePrefix("/")

        // The job runs in the effect's scope, so it is cancelled when this content leaves
        // composition and launched again when it returns or the view model changes.
        LaunchedEffect(exchangeViewModel) {
            // FetchExchangeDataJob(exchangeViewModel) is itself the coroutine block handed to
            // launch.
            launch(block = FetchExchangeDataJob(exchangeViewModel))
        }
        val exchangeGraphicsList = exchangeViewModel.exchangeGraphics
        // Seeding only an empty list keeps the items the view model already holds across
        // recompositions. When data.exchangeGraphics is null, nothing is added.
        if (exchangeGraphicsList.isEmpty()) {
            exchangeGraphicsList.addAll(data.exchangeGraphics ?: emptyList())
        }
        val isBorderActive = config.cell.borderIsActive
        // The color is parsed even when the border is off, but it is used only when borderIsActive
        // is true.
        val borderColor = app.helper.DimensionUtils.parseColor(config.cell.borderColor)
        val bg_color = Color.Transparent
        // With the border off, the stroke is transparent and, through borderWidth, also 0 dp wide.
        val cellBorderColor =
            if (isBorderActive) borderColor else bg_color


        // Get lifecycle owner for observer setup
        val lifecycleOwner = LocalLifecycleOwner.current
        //  THEMED SURFACE
        ThemedSurface {
            // Placed inside ThemedSurface, so the effect lives while that surface is composed.
            // Keying on lifecycleOwner disposes and re-runs the effect when the owner changes.
            DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, exchangeViewModel))
        }
        // The configured shadow rate becomes the Surface elevation.
        val shadow_rate = app.helper.DimensionUtils.configDimension(config.cell.shadowRate)
        // The theme picks between the dark and light widget colors. The same pair is also applied
        // by the themedBackground modifier below.
        val bg_color2 = AppHelpers.pickThemeColor(
            config.widget.bgColorDark,
            config.widget.bgColorLight
        )
        val cell_corner_radius =
            app.helper.DimensionUtils.configDimension(config.cell.radius)
        val borderWidth = if (config.cell.borderIsActive) {
            (0.25f).toScaledDp()
        } else {
            0.dp
        }
        Surface(
            modifier = Modifier
                .themedBackground(
                    dark = config.widget.bgColorDark,
                    light = config.widget.bgColorLight
                )
                .configPadding(config.widget.padding)
                .fillMaxWidth(),
            shape = RoundedCornerShape(cell_corner_radius),
            color = bg_color2,
            border = BorderStroke(
                width = borderWidth,
                color = cellBorderColor
            ),
            elevation = shadow_rate
        ) {
            Column(
                modifier = Modifier
                    .themedBackground(
                        dark = config.cell.bgColorDark,
                        light = config.cell.bgColorLight
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The empty indicator and divider lambdas remove the selection underline and the
                // separator line. The tabs themselves come from ExchangeTabRow with the same view
                // model.
                TabRow(
                    selectedTabIndex = selectedTab.intValue,
                    backgroundColor = AppHelpers.pickThemeColor(
                        config.cell.bgColorDark,
                        config.cell.bgColorLight
                    ),
                    indicator = {},
                    divider = {}
                ) {
                    ExchangeTabRow(exchangeViewModel)
                }

                // If selectedTab is not a valid index into the list, for example when neither the
                // view model nor data.exchangeGraphics supplied any items, item is null.
                val item = exchangeGraphicsList.getOrNull(selectedTab.intValue)
                // Sell value and delta
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            (4f).toScaledDp(),
                            (4f).toScaledDp(),
                            (4f).toScaledDp(),
                            (4f).toScaledDp()
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            (2f).toScaledDp()
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // An unknown or missing direction falls back to gray and the stable icon.
                        // For example, "up" yields the theme's up color, which also tints the sell
                        // text, the ratio text and the icon.
                        val (color, icon) = when (item?.direction) {
                            "up" -> ThemeLocals.LocalAppColors.current.up to DrawableIds.exchange_up
                            "down" -> ThemeLocals.LocalAppColors.current.down to DrawableIds.exchange_down
                            "stable" -> ThemeLocals.LocalAppColors.current.stable to DrawableIds.exchange_stable
                            else -> Color.Gray to DrawableIds.exchange_stable
                        }
                        // The sell price is drawn in the direction color, and it is empty when no
                        // item exists for the tab.
                        Text(
                            color = color,
                            text = item?.sell ?: "",
                            fontSize = (6f).toScaledDp().toScaledSp(),
                            fontFamily = FontUtils.fontFamily("bold")
                        )

                        Row(
                            verticalAlignment = Alignment.Bottom,
                            horizontalArrangement = Arrangement.spacedBy(
                                (1f).toScaledDp()
                            )
                        ) {
                            Text(
                                text = stringResource(StringIds.changing),
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (3f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("regular")
                            )
                            // The percent sign comes before the ratio, so a ratio of 1.25 reads
                            // "%1.25".
                            Text(
                                text = "%${item?.ratio}",
                                color = color,
                                fontSize = (3f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("bold")
                            )
                            // The icon drawable and its tint both come from the direction mapping
                            // above.
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = "direction",
                                colorFilter = ColorFilter.tint(color),
                                modifier = Modifier
                                    .width((2.5f).toScaledDp())
                                    .height((1.5f).toScaledDp())
                                    .align(Alignment.Bottom)
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                (1f).toScaledDp()
                            )
                        ) {
                            Text(
                                text = stringResource(StringIds.last_date_time),
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (3f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("regular")
                            )
                            // Shows the item's lastDataTime as given, with no reformatting.
                            Text(
                                text = item?.lastDataTime ?: "",
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (3f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("bold")
                            )
                        }
                    }

                    // Keeps a fixed gap between the price column and the low/high column.
                    Spacer(modifier = Modifier.width((4f).toScaledDp()))
                    //min and max values row
                    Column(
                        verticalArrangement = Arrangement.spacedBy((1f).toScaledDp()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The two labels sit at opposite ends, matching the min and max values in
                        // the next row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(StringIds.low),
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("regular")
                            )
                            Text(
                                text = stringResource(StringIds.high),
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("regular")
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = item?.min ?: "",
                                color = ThemeLocals.LocalAppColors.current.valueText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("bold")
                            )
                            Text(
                                text = item?.max ?: "",
                                color = ThemeLocals.LocalAppColors.current.valueText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("bold")
                            )
                        }

                        // The slider span is maxValue minus minValue, with a missing minValue
                        // treated as 0.0. It is null when the item or its maxValue is null.
                        val range = item?.maxValue?.let {
                            val sub = item?.minValue ?: 0.0
                            (it - sub).toDouble()
                        }
                        // The thumb is placed on the same offset scale. For min 30, max 40 and
                        // sell 34, the range is 10 and the position is 4, so the thumb sits 40%
                        // along the track.
                        val sell_pos = item?.sellValue?.let {
                            val sub = item?.minValue ?: 0.0
                            (it - sub).toDouble()
                        }
                        // A disabled slider with a no-op onValueChange acts as a read-only marker.
                        // With no item, both the value and the top of the range fall back to 0f.
                        Slider(
                            value = (sell_pos)?.toFloat() ?: (0f),
                            onValueChange = {},
                            modifier = Modifier
                                .height((2f).toScaledDp()),
                            enabled = false,
                            colors = SliderDefaults.colors(
                                thumbColor = ThemeLocals.LocalAppColors.current.sliderTint,
                                activeTrackColor = ThemeLocals.LocalAppColors.current.sliderTint
                            ),
                            valueRange = 0f..(range?.toFloat() ?: 0f),
                            thumb = sliderThumb
                        )
                        // Spacing with Alignment.End pushes the starting label and its value to
                        // the right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                (1f).toScaledDp(),
                                Alignment.End
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(StringIds.starting),
                                color = ThemeLocals.LocalAppColors.current.labelText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("regular")
                            )
                            Text(
                                text = item?.starting ?: "",
                                color = ThemeLocals.LocalAppColors.current.valueText,
                                fontSize = (2.75f).toScaledDp().toScaledSp(),
                                fontFamily = FontUtils.fontFamily("bold")
                            )
                        }
                    }
                }
                // The chart follows the same view model and tab index as the figures above.
                HistoryChart(
                    data = data,
                    exchangeViewModel = exchangeViewModel
                )
            }
        }



    }

    /**
     * Draws the history of the selected exchangeGraphics item. Nothing is drawn when data.config
     * is null, when the tab index has no item, or when that item's history is null.
     */
    @Composable
    fun HistoryChart(
        data: Data,
        exchangeViewModel: ExchangeViewModel,
    ) {
        // There is no top padding, so the chart sits directly under the value rows.
        val paddingModifier = Modifier.padding(
            start = (2f).toScaledDp(),
            top = 0.dp,
            end = (2f).toScaledDp(),
            bottom = (2f).toScaledDp()
        )
        Column(
            modifier = paddingModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reads only the view model list. The data.exchangeGraphics seed reaches the chart
            // only through the copy WidgetContent added.
            data.config?.let { config ->
                exchangeViewModel.exchangeGraphics.getOrNull(selectedTab.intValue)
                    ?.also { item ->
                        item.history?.let { list ->

                            // Reuse preallocated holders
                            chartValues.clear()
                            // sortedBy puts null values first, and each null then maps to 0. For
                            // example, values 5, null and 3 become [0, 3, 5].
                            chartValues.addAll(list.sortedBy { it?.value }.map { it?.value ?: 0 })

                            chartLabels.clear()
                            // Labels are ordered by plain string comparison of dateStr. A missing
                            // date becomes a label with an empty string.
                            chartLabels.addAll(list.sortedBy { it?.dateStr }
                                .map { ChartDateLabel(it?.dateStr ?: "") })

                            // reuse entries holder
                            chartEntries.clear()
                            // Dates 01, 02 and 03 with values 5, 3 and 4 give entries [(01,5),
                            // (02,3), (03,4)], while chartValues holds [3, 4, 5].
                            for (it in list.sortedBy { it?.dateStr }) {
                                chartEntries.add(
                                    ChartDateLabel(it?.dateStr ?: "") to
                                            (it?.value ?: 0)
                                )
                            }
                            // All five feature flags are switched on.
                            val featureFlags = ChartFeatureFlags(true, true, true, true, true)
                            val chartTextColor = ThemeLocals.LocalAppColors.current.chartText.toArgb()
                            // Both text color slots take the same chartText color, converted to
                            // ARGB ints.
                            val chartTextColor2 = ThemeLocals.LocalAppColors.current.chartText.toArgb()
                            // The dark gradient repeats one color, so the fill has no gradient in
                            // the dark theme.
                            val darkGradient = listOf(DarkChartGradient, DarkChartGradient)
                            val lightGradient = listOf(LightChartGradientStart, LightChartGradientEnd)
                            // The arguments are positional: the line color three times, gray, the
                            // two text colors, and the theme-chosen vertical gradient brush.
                            val chartColors = ChartColors(
                                ChartLineColor,
                                ChartLineColor,
                                ChartLineColor,
                                Color.Gray,
                                chartTextColor,
                                chartTextColor2,
                                Brush.verticalGradient(if (AppHelpers.isDarkTheme()) darkGradient else lightGradient)
                            )
                            // The shared buffers are passed directly, not copied. The fourth
                            // argument is null and the trailing lambda does nothing.
                            ExchangeChart(
                                labelStringArray = chartLabels,
                                dataInputArray = chartValues,
                                dataLabelArray = chartEntries,
                                null,
                                ChartConfig(chartColors, featureFlags),
                                {}
                            )


                        }
                    }
            }
        }
    }
    

}
