/*
 * Draws the second info bar and its shared pop-out panel. DataWidget lays the active bars side by
 * side as InfoBarCell cells. A tap on a prayer or weather cell writes its city list into
 * CityPickerViewModel and runs ViewModelAction, and the panel under the row, shown while
 * ConfigViewModel.isPanelVisible is true, reads that same list. hiltViewModel returns one instance
 * per view model type within a store owner, so the cells and the panel work on the same view
 * models. CitySelectAction and CityItemClickHandler store a picked city in the view models and in
 * preferences.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.PreferenceStore
import app.livescore.CityPickerViewModel
import app.livescore.ConfigViewModel
import app.livescore.ScreenActions
import app.livescore.WeatherViewModel
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.InfoBar
import com.brivotor.core.domain.model.PrayInfo

/**
 * The second info bar widget (template "infoBarV2"): a row of cells (exchange ticker, prayer
 * times, weather); tapping a prayer or weather cell opens a panel with the city list and the
 * forecast, tapping it again closes it.
 */
object InfoWidgets {

    @Composable
    fun DataWidget(data: Data) {
        // Without a widget config nothing is drawn.
        val config = data.config ?: return
        // Only an explicit false hides a bar; a null isActive counts as active.
        val bars = data.infoBar.orEmpty().filter { it.isActive != false }
        // These are the same instances the cells get through hiltViewModel, so the panel below
        // sees what a cell tap wrote.
        val configViewModel: ConfigViewModel = hiltViewModel()
        val cityViewModel: CityPickerViewModel = hiltViewModel()
        Column(
            modifier = DimensionUtils.padding(
                DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
                config.widget.padding
            ),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.dimenDp(config.cell.spacer))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dimenDp(config.cell.spacer)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each cell has weight 1f, so the row splits its width evenly after the spacers,
                // e.g. three bars get a third each.
                bars.forEach { bar ->
                    Box(modifier = Modifier.weight(1f)) {
                        InfoBarCell(bar, configViewModel)
                    }
                }
            }
            // The panel sits under all the cells and animates in and out as isPanelVisible
            // changes. It is styled by configViewModel.config rather than by a bar's config.
            AnimatedVisibility(visible = configViewModel.isPanelVisible.value) {
                CityPickerScreen(cityViewModel, configViewModel.config.value, configViewModel)
            }
            AnimatedPanelContent(configViewModel)
        }
    }

    /** One cell of the bar: the exchange ticker, or a prayer/weather summary that opens the panel. */
    @Composable
    fun InfoBarCell(bar: InfoBar, configViewModel: ConfigViewModel) {
        // A bar without its own config falls back to a default Config, so the cell still draws.
        val config = bar.config ?: Config()
        when {
            // The exchange check comes first: a bar that carries an exchange list is a ticker even
            // if it also has prayer or weather data.
            bar.exchange != null -> TimerInfoBar(bar)
            bar.prayTime != null || bar.weather != null -> {
                val cityViewModel: CityPickerViewModel = hiltViewModel()
                val weatherViewModel: WeatherViewModel = hiltViewModel()
                // The panel list is the bar's cities when present, otherwise its prayer or weather
                // list, with null entries dropped; if all of them are null the list is empty.
                val cities = (bar.cities ?: bar.prayTime ?: bar.weather).orEmpty().filterNotNull()
                Box(
                    modifier = DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.cell.bgColorDark, config.cell.bgColorLight)
                        .noRippleClickable {
                            // The list is stored before ViewModelAction runs, so the panel already
                            // holds this cell's cities when it appears.
                            cityViewModel.cities.value = cities
                            ViewModelAction(configViewModel, config, weatherViewModel, 0)()
                        }
                ) {
                    // A bar with both prayer and weather data is shown as a prayer cell.
                    if (bar.prayTime != null) {
                        val actions: ScreenActions = hiltViewModel()
                        // A city picked in the panel (CitySelectAction) sets the weather city: the
                        // prayer times follow it.
                        LaunchedEffect(cityViewModel.selectedCityId.intValue) {
                            // The guard skips the refresh when both ids already agree, as on the
                            // first run if they start out equal.
                            if (actions.selectedCityId.intValue != cityViewModel.selectedCityId.intValue) {
                                actions.selectedCityId.intValue = cityViewModel.selectedCityId.intValue
                                actions.refresh()
                            }
                        }
                        // Until prayInfo is loaded the cell shows only its background.
                        actions.prayInfo.value?.let { info ->
                            PrayInfoContentLambda(config, actions, info, configViewModel, 0)()
                        }
                    } else {
                        // Keyed on Unit, the weather load runs once each time the cell enters
                        // composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            cityViewModel.loadWeather()
                        }
                        ConfigPanelContent(cityViewModel, config, configViewModel)
                    }
                }
            }
        }
    }

    /** Today's weather in a cell: icon, day, max°/min° and the panel arrow. */
    @Composable
    fun TodayWeatherRow(viewModel: CityPickerViewModel, config: Config, configViewModel: ConfigViewModel) {
        // Today's entry comes from weatherState; while it is null every text below shows blanks,
        // e.g. "°/°".
        val today = viewModel.weatherState.value?.today
        val colors = ThemeLocals.LocalAppColors.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DimensionUtils.dp(1.5f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = if (AppHelpers.isDarkTheme()) today?.weather?.iconDark else today?.weather?.icon
            // Both painters are obtained on every pass, the remote one with an empty string when
            // no icon is set; the choice between them is made only when drawing.
            val placeholder = painterResource(id = DrawableIds.nav_home)
            val remotePainter = DimensionUtils.rememberIconPainter(icon ?: "")
            // Sizes in this row scale with config.cell.ratio, e.g. a ratio of 70 gives ratioDp(10)
            // for the icon, while the texts use a fifteenth and a thirteenth of it.
            Icon(
                painter = if (icon.isNullOrEmpty()) placeholder else remotePainter,
                contentDescription = "",
                modifier = Modifier.size(DimensionUtils.ratioDp(config.cell.ratio / 7)),
                tint = colors.accent0
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = today?.dayName ?: "",
                    color = colors.tertiary0,
                    fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 15f)),
                    fontFamily = FontUtils.fontFamily("bold"),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A missing max or min leaves its place empty, e.g. max 21 with no min reads
                // "21°/°".
                Text(
                    text = "${today?.weather?.max ?: ""}°/${today?.weather?.min ?: ""}°",
                    color = colors.accent0,
                    fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 13f)),
                    fontFamily = FontUtils.fontFamily("bold")
                )
            }
            ExchangeArrowIcon(configViewModel, config)()
        }
    }
}

/** The prayer cell: mosque, "<next> kalan süre", the countdown and the panel arrow. */
@Composable
fun PrayCard(config: Config, actions: ScreenActions, info: PrayInfo, configViewModel: ConfigViewModel) {
    val colors = ThemeLocals.LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimensionUtils.dp(1.5f)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The mosque fills a width of a seventh of the ratio, keeps its aspect ratio, and is
        // tinted primary0.
        Image(
            painter = painterResource(DrawableIds.pray_time_mosque),
            contentDescription = "",
            modifier = Modifier.width(DimensionUtils.ratioDp(config.cell.ratio / 7)),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(colors.primary0)
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null message leaves the line empty without the suffix; otherwise the suffix
            // follows the message after a space.
            Text(
                text = info.message?.plus(" kalan süre") ?: "",
                color = colors.secondary0,
                fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20f)),
                fontFamily = FontUtils.fontFamily("medium"),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // BoxContent draws the countdown for this ScreenActions.
            BoxContent(actions, config)()
        }
        ExchangeArrowIcon(configViewModel, config)()
    }
}

/** The open panel: the city list to pick from and the forecast rows of the tapped cell. */
@Composable
fun CityPickerScreen(viewModel: CityPickerViewModel, config: Config, configViewModel: ConfigViewModel) {
    val colors = ThemeLocals.LocalAppColors.current
    Column(
        modifier = DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.cell.bgColorDark, config.cell.bgColorLight),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f))
    ) {
        // The city list comes from viewModel.cities, which a cell tap fills before the panel is
        // shown.
        CityListBridge(viewModel, viewModel.cities.value, config, 0)()
        // The days come from configViewModel.weather; a null list draws no rows and null days are
        // skipped.
        configViewModel.weather.value?.forEach { day ->
            day?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DimensionUtils.dp(2f)),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The current day stands out in tertiary0, and the others use muted0.
                    Text(
                        text = it.dayName ?: "",
                        color = if (it.isCurrent == true) colors.tertiary0 else colors.muted0,
                        fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 19f)),
                        fontFamily = FontUtils.fontFamily("bold")
                    )
                    Text(
                        text = "${it.max ?: ""}°/${it.min ?: ""}°",
                        color = colors.tertiary0,
                        fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 19f)),
                        fontFamily = FontUtils.fontFamily("bold")
                    )
                }
            }
        }
    }
}

/** The cities of the panel; a pick sets the weather city (CitySelectAction). */
@Composable
fun CityListScreen(viewModel: CityPickerViewModel, cities: List<InfoBar.CityList>, config: Config) {
    // The dropdown starts open, so the list is visible as soon as the panel is.
    val expanded = remember { mutableStateOf(true) }
    // The initial pick is the city whose id matches the stored weather city, or null if none
    // matches. Because it is remembered without a key, it is not looked up again when the cities
    // or the id change.
    val selectedCity = remember { mutableStateOf(cities.find { it.id == viewModel.selectedCityId.intValue }) }
    // The height is capped at DimensionUtils.dp(60f) and the content scrolls, so a long city list
    // does not stretch the panel.
    Box(
        modifier = Modifier
            .heightIn(max = DimensionUtils.dp(60f))
            .verticalScroll(rememberScrollState())
    ) {
        CityDropdownContent2(viewModel, hiltViewModel(), expanded, selectedCity, config)()
    }
}

/** The match picked in the panel: home, score, away. */
@Composable
fun SelectedMatchContent(viewModel: ConfigViewModel) {
    // Nothing is shown until a match is selected.
    val match = viewModel.selectedMatch.value ?: return
    val colors = ThemeLocals.LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimensionUtils.dp(2f)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = match.getHomeTeamName() ?: "", color = colors.textColor, fontFamily = FontUtils.fontFamily("bold"))
        Spacer(modifier = Modifier.width(DimensionUtils.dp(2f)))
        // A missing score shows as a blank, e.g. "2 - " when only the home score is known.
        Text(text = "${match.homeScore ?: ""} - ${match.awayScore ?: ""}", color = colors.textColor, fontFamily = FontUtils.fontFamily("bold"))
        Spacer(modifier = Modifier.width(DimensionUtils.dp(2f)))
        Text(text = match.getAwayTeamName() ?: "", color = colors.textColor, fontFamily = FontUtils.fontFamily("bold"))
    }
}

/** The panel's error text. */
@Composable
fun ConfigContent(viewModel: ConfigViewModel) {
    // A null error shows an empty text that still takes up its padding.
    Text(
        text = viewModel.errorMessage.value ?: "",
        modifier = Modifier.padding(DimensionUtils.dp(2f)),
        color = ThemeLocals.LocalAppColors.current.textColor,
        fontFamily = FontUtils.fontFamily("regular")
    )
}

/** A city picked in the panel list: sets the weather city on both weather view models. */
class CitySelectAction(
    private val city: InfoBar.CityList?,
    private val viewModel: CityPickerViewModel,
    private val weatherViewModel: WeatherViewModel,
    private val expanded: MutableState<Boolean>,
    private val selectedCity: MutableState<InfoBar.CityList?>,
) : () -> Unit {
    override fun invoke() {
        // The state is set first because the city name below is read back from it.
        selectedCity.value = city
        // With no city, id 34 is used.
        val id = city?.id ?: 34
        // Both weather view models get the same id and each one refreshes, so both weather views
        // change together.
        viewModel.selectedCityId.intValue = id
        viewModel.refresh()
        weatherViewModel.selectedCityId.intValue = id
        weatherViewModel.refresh()
        // The id is kept under WEATHER_CITY_ID in the app preferences.
        PreferenceStore.putInt("WEATHER_CITY_ID", id, PreferenceStore.preferences())
        AppHelpers.updateCityName(selectedCity.value?.name.toString())
        expanded.value = false
    }
}

/** A city picked in the prayer menu (CityItemsMenu): sets the prayer city. */
class CityItemClickHandler(
    private val city: InfoBar.CityList,
    private val cityViewModel: ScreenActions,
    private val selectedCity: MutableState<InfoBar.CityList>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedCity.value = city
        // Here the city is never null; only a null id falls back to 34.
        val id = city.id ?: 34
        cityViewModel.selectedCityId.intValue = id
        cityViewModel.refresh()
        // The prayer pick is stored under the same WEATHER_CITY_ID key as the weather pick.
        PreferenceStore.putInt("WEATHER_CITY_ID", id, PreferenceStore.preferences())
        AppHelpers.updateCityName(city.name.toString())
        expanded.value = false
    }
}
