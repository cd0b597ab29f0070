/*
 * Builds the Compose screens for info-bar widgets: a fixed-height scrolling widget list and three
 * cards for a timer, prayer times and weather. Each bar gets its view model through Hilt, then
 * passes ConfigCellCard both a content lambda and a LoadingState block for that same view model.
 * The prayer and weather panels follow one pattern: a remembered expanded flag and a selected
 * city, matched from the bar's city list by the view model's selectedCityId, are both handed to
 * CityDropdown. Most text and icon sizes are fractions of config.cell.ratio run through
 * DimensionUtils, so one ratio value scales a whole card.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.InfoBar
import com.brivotor.core.domain.model.PrayInfo
import app.livescore.CityPickerViewModel
import app.livescore.ExchangeViewModel2
import app.livescore.ScreenActions
import app.di.DrawableIds
import app.ui.compose.StyledText
import app.ui.compose.ThemedSurface
import app.ui.compose.ConfigCellCard
import app.ui.theme.ThemeLocals
import app.ui.theme.FontUtils
import app.helper.DimensionUtils
import app.helper.AppHelpers
import app.helper.TextSizePair

/**
 * Widget list content builder using LazyColumn.
 */
@Composable
fun WidgetList(data: Data) {
    // The list state is remembered before the null check below, so it is created even on
    // compositions where a missing config makes the function emit nothing.
    val listState = rememberLazyListState()
    // With no config there is nothing to size or color, so the whole list is skipped rather than
    // drawn with defaults.
    val config = data.config ?: return

    val modifier = DimensionUtils.themedBackground(
        Modifier.fillMaxWidth(),
        config.widget.bgColorDark,
        config.widget.bgColorLight
    )

    ThemedSurface(
        modifier = modifier
    ) {

        // Vertical padding is applied outside the list, while left and right padding become
        // contentPadding, which insets the items inside the scrolling area. The height comes from
        // DimensionUtils.widthFraction rather than from the content, so items beyond that height
        // scroll instead of growing the list.
        LazyColumn(
            modifier = Modifier
                .padding(
                    PaddingValues(
                        top = DimensionUtils.dimenDp(config.widget.padding.top),
                        bottom = DimensionUtils.dimenDp(config.widget.padding.bottom)
                    )
                )
                .fillMaxWidth()
                .height(DimensionUtils.widthFraction(0.673f)),
            state = listState,
            contentPadding = PaddingValues(
                start = DimensionUtils.dimenDp(config.widget.padding.left),
                end = DimensionUtils.dimenDp(config.widget.padding.right)

            ),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.dimenDp(config.cell.spacer))
        ) {
            // Emitting the items is left to widgetItems, which receives the same data; spacing
            // between them comes from config.cell.spacer through verticalArrangement.
            widgetItems(data)
        }
    }
}

/**
 * Text display utility providing consistent bold text styling.
 */
@Composable
private fun BoldText(
    text: String,
    ratio: Float
) {
    // The color is read from the theme composition local, so it follows the current theme each
    // time this recomposes.
    val color = ThemeLocals.LocalAppColors.current.primary0

    // Resolve Bold Font Family
    val fontFamily = FontUtils.fontFamily("bold")

    // Both sizes scale with ratio. For ratio 40, the two entries come from ratioDp(2) and
    // ratioDp(5), each converted to sp. A single line with ellipsis keeps long values from
    // wrapping.
    StyledText(
        text,
        TextSizePair(
            DimensionUtils.dpToSp(DimensionUtils.ratioDp(ratio / 20f)),
            DimensionUtils.dpToSp(DimensionUtils.ratioDp(ratio / 8f))
        ),
        color = color,
        fontFamily = fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Timer widget display container.
 */
@Composable
fun TimerInfoBar(bar: InfoBar) {
    // A bar without config still renders, using the defaults of a fresh Config().
    val config = bar.config ?: Config()

    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so TimerInfoRow and
    // LoadingState below read the same object this block configures.
    val viewModel: ExchangeViewModel2 = hiltViewModel()

    // Sync API configuration with the ViewModel
    viewModel.refreshIntervalMs = config.widget.interval * 1000L
    // The interval is in seconds and converted to milliseconds, so an interval of 30 gives 30000.
    // Both assignments run on every recomposition of this function.
    viewModel.setApiPath(config.widget.timerApiPath)

    val lifecycleOwner = LocalLifecycleOwner.current

    ThemedSurface {
        // Start and stop the timer with the lifecycle
        DisposableEffect(lifecycleOwner) {
            // addObserver on a lifecycle that is already resumed replays the events up to its
            // current state, so ON_RESUME reaches this observer at once and the timer starts
            // without waiting for the next resume.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.startTimer()
                    Lifecycle.Event.ON_PAUSE -> viewModel.stopTimer()
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)

            // Removing the observer and stopping the timer here means the timer does not keep
            // running after the card leaves composition while the screen is still resumed. The
            // effect is keyed on lifecycleOwner, so a new owner gets a fresh observer and the old
            // one is cleaned up first.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                viewModel.stopTimer()
            }
        }
    }

    // The content lambda and the trailing LoadingState block both use the timer view model
    // configured above.
    ConfigCellCard(
        config = config,
        content = { TimerInfoRow(viewModel, config) }
    ) {
        LoadingState(viewModel)
    }
}

/**
 * Prayer time bar containing the prayer city list.
 */
@Composable
fun PrayTimeInfoBar(bar: InfoBar) {
    val viewModel: ScreenActions = hiltViewModel()
    // A missing city list becomes empty, so the dropdown still gets a non-null list.
    val prayTime = bar.prayTime ?: mutableListOf()
    val config = bar.config ?: Config()
    // Until prayInfo holds a value, the content lambda emits nothing. Because it reads
    // viewModel.prayInfo.value, the panel recomposes once the data arrives.
    ConfigCellCard(
        config = config,
        content = {
            viewModel.prayInfo.value?.let { info ->
                PrayInfoPanel(config, viewModel, prayTime, info)
            }
        }
    ) {
        LoadingState(viewModel)
    }
}

/**
 * Prayer time information display panel.
 */
@Composable
fun PrayInfoPanel(
    config: Config,
    viewModel: ScreenActions,
    list: List<InfoBar.CityList?>,
    info: PrayInfo
) {
    // Open or closed state of the city menu. It is owned here and passed to CityDropdown, which
    // reads and changes it.
    val expanded = remember {
        mutableStateOf(false)
    }
    val selectedCity = remember(viewModel.selectedCityId.intValue, list) {
        // Matched again when selectedCityId changes (a pick in either bar's menu) or the list
        // does. Null entries and a missing id leave the selection null.
        mutableStateOf(list.find { it?.id == viewModel.selectedCityId.intValue })
    }
    // The column background switches between the cell's dark and light colors through
    // DimensionUtils.themedBackground.
    val modifier = DimensionUtils.themedBackground(
        Modifier,
        config.cell.bgColorDark,
        config.cell.bgColorLight
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedSurface {
            CityDropdown(expanded, selectedCity, config, viewModel, list)
        }
        Row(verticalAlignment = Alignment.Bottom) {
            Image(
                painter = painterResource(DrawableIds.pray_time_mosque),
                contentDescription = "",
                modifier = Modifier.width(DimensionUtils.ratioDp(config.cell.ratio / 7)),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(ThemeLocals.LocalAppColors.current.primary0)
            )
            // Gap between the mosque image, which is config.cell.ratio / 7 wide, and the text
            // column.
            Spacer(modifier = Modifier.width(DimensionUtils.spacingDp(1.25f)))
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null message gives an empty line; otherwise a fixed suffix is appended to the
                // message.
                StyledText(
                    info.message?.plus(" kalan süre") ?: "",
                    TextSizePair(
                        DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20f)),
                        DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 15f))
                    ),
                    color = ThemeLocals.LocalAppColors.current.secondary0,
                    fontFamily = FontUtils.fontFamily("medium"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                ThemedSurface {
                    // BoxContent returns a composable lambda, and the trailing () invokes it in
                    // place inside this surface.
                    BoxContent(viewModel, config)()
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.spacingDp(1.25f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null prayer-time entries are skipped. The entry marked isCurrent is drawn bold in
            // primary0, and every other entry is drawn medium in secondary0.
            info.prayTimes?.forEach { item ->
                item?.let { di ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        StyledText(
                            di.text ?: "",
                            TextSizePair(
                                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20f)),
                                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 12f))
                            ),
                            color = if (di.isCurrent) ThemeLocals.LocalAppColors.current.primary0 else ThemeLocals.LocalAppColors.current.secondary0,
                            fontFamily = if (di.isCurrent) FontUtils.fontFamily("bold") else FontUtils.fontFamily("medium"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Keeps the first five characters after the first "T", so a value whose
                        // time part is 05:42:00 shows 05:42. A null date shows an empty string.
                        StyledText(
                            di.date?.split("T")?.get(1)?.substring(0, 5) ?: "",
                            TextSizePair(
                                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20f)),
                                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 12f))
                            ),
                            color = ThemeLocals.LocalAppColors.current.primary0,
                            fontFamily = FontUtils.fontFamily("bold"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Weather bar containing weather data fetching.
 */
@Composable
fun WeatherInfoBar(bar: InfoBar) {
    // The city list comes from the bar itself, while the forecast shown below is read from
    // viewModel.weatherState.
    val viewModel: CityPickerViewModel = hiltViewModel()
    val weather = bar.weather ?: mutableListOf()
    // Keyed on Unit, so loadWeather runs once each time this bar enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadWeather()
    }
    // Unlike the timer and prayer bars, a missing config here draws nothing at all instead of
    // falling back to Config().
    bar.config?.let { config ->
        ConfigCellCard(
            config = config,
            content = { WeatherPanel(viewModel, weather, config) }
        ) {
            LoadingState(viewModel)
        }
    }
}

/**
 * Weather information display panel.
 */
@Composable
private fun WeatherPanel(
    viewModel: CityPickerViewModel,
    list: List<InfoBar.CityList?>,
    config: Config,
) {
    // Menu open state for CityDropdown, kept separate from the prayer panel's flag even though
    // both panels use the same dropdown.
    val expanded = remember {
        mutableStateOf(false)
    }

    val selectedCity = remember(viewModel.selectedCityId.intValue, list) {
        // Matched again when selectedCityId changes (a pick in either bar's menu) or the list
        // does. Null entries and a missing id leave the selection null.
        mutableStateOf(list.find { it?.id == viewModel.selectedCityId.intValue })
    }

    val modifier = DimensionUtils.themedBackground(
        Modifier,
        config.cell.bgColorDark,
        config.cell.bgColorLight
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = DimensionUtils.themedBackground(
                Modifier.fillMaxWidth(),
                config.cell.bgColorDark,
                config.cell.bgColorLight
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill set to true, the 0.58 and 0.42 weights split the row's width. If today's
            // weather is null, only this weighted child remains, and it takes the full row width.
            ThemedSurface(modifier = Modifier.weight(0.58f, true)) {
                CityDropdown(expanded, selectedCity, config, viewModel, list)
            }
            // The icon and today's temperature appear only when weatherState holds a today.weather
            // value.
            viewModel.weatherState.value?.today?.weather?.let { weather ->
                Row(
                    modifier = Modifier.weight(0.42f, true),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dark-theme variant is chosen from AppHelpers.isDarkTheme().
                    val icon =
                        if (AppHelpers.isDarkTheme()) weather.iconDark else weather.icon
                    val placeholder = painterResource(id = DrawableIds.nav_home)
                    // rememberIconPainter is called on every composition of this row, with "" when
                    // there is no icon, but its painter is used only when icon is non-empty;
                    // otherwise the nav_home drawable stands in.
                    val remotePainter = DimensionUtils.rememberIconPainter(icon ?: "")
                    Icon(
                        painter = if (icon.isNullOrEmpty()) placeholder else remotePainter,
                        contentDescription = "",
                        modifier = Modifier
                            .size(DimensionUtils.ratioDp(config.cell.ratio / 7))
                            .padding(0.dp),
                        tint = ThemeLocals.LocalAppColors.current.accent0
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null max still renders the degree sign on its own.
                        Text(
                            text = "${weather.max ?: ""}°",
                            modifier = Modifier.fillMaxWidth(),
                            color = ThemeLocals.LocalAppColors.current.accent0,
                            fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 13f)),
                            fontFamily = FontUtils.fontFamily("bold"),
                            textAlign = TextAlign.End
                        )
                        // Up to three lines, right-aligned to match the temperature above it.
                        Text(
                            text = weather.abbreviationText ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = ThemeLocals.LocalAppColors.current.muted0,
                            fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 22f)),
                            fontFamily = FontUtils.fontFamily("bold"),
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                }
            }
        }
        (viewModel.weatherState.value?.today?.dayName ?: "").let {
            // A missing dayName still emits an empty Text, which keeps its line in the column.
            Text(
                text = it,
                color = ThemeLocals.LocalAppColors.current.tertiary0,
                fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 15f)),
                fontFamily = FontUtils.fontFamily("bold")
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.spacingDp(1.25f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null forecast entries are skipped. In the day color, isCurrent true gives tertiary0,
            // while false and null both give muted0.
            viewModel.weatherState.value?.weather?.forEach { item ->
                item?.let { di ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = di.dayName ?: "",
                            color = if (di.isCurrent == null) ThemeLocals.LocalAppColors.current.muted0 else if (di.isCurrent == true) ThemeLocals.LocalAppColors.current.tertiary0 else ThemeLocals.LocalAppColors.current.muted0,
                            fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 19f)),
                            fontFamily = FontUtils.fontFamily("bold"),
                        )
                        // Single-digit temperatures from 0 to 9 get a leading zero; -4 stays "-4"
                        val max = di.max?.toInt()?.let { if (it !in 0..9) it else "0$it" } ?: ""
                        // Same rule as max: 7.6 truncates to 7 and shows "07", 12 stays "12", and
                        // a null min leaves an empty string before the degree sign.
                        val min = di.min?.toInt()?.let { if (it !in 0..9) it else "0$it" } ?: ""
                        // Output looks like 21°/07°. When both are null it shows only the degree
                        // signs and the slash.
                        Text(
                            text = "$max°/$min°",
                            color = ThemeLocals.LocalAppColors.current.tertiary0,
                            fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 19f)),
                            fontFamily = FontUtils.fontFamily("bold"),
                        )
                    }
                }
            }
        }

    }
}
