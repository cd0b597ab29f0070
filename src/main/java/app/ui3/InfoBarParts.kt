package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.DimensionUtils
import app.helper.LoadState
import app.livescore.CityPickerViewModel
import app.livescore.ExchangeViewModel2
import app.livescore.ScreenActions
import app.screens.ScreenContentLambda
import app.ui.compose.CellBackground
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.InfoBar

/**
 * The bars of the first info bar widget (template "infoBar"), one item each: exchange ticker,
 * prayer times or weather, whichever list the bar carries. A bar marked inactive is skipped.
 */
fun LazyListScope.widgetItems(data: Data) {
    val bars = data.infoBar.orEmpty().filter { it.isActive != false }
    items(count = bars.size, contentType = ListItemContentType(bars, 0)) { index ->
        val bar = bars[index]
        when {
            bar.exchange != null -> InfoBarContent(bar, 0)()
            bar.prayTime != null -> PrayTimeInfoBar(bar)
            bar.weather != null -> InfoBarItem(bar)(this)
        }
    }
}

/** The exchange bar's ticker: the polled rates side by side, one exchange list item each. */
@Composable
fun TimerInfoRow(viewModel: ExchangeViewModel2, config: Config) {
    val exchanges = viewModel.exchanges
    LazyRow(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        items(exchanges.size) { ScreenContentLambda(1, exchanges, config)(this, it) }
    }
}

/** A bar's loading overlay: shown while its view model loads. */
@Composable
fun LoadingState(viewModel: ExchangeViewModel2) {
    CellBackground(viewModel.uiState.value == LoadState.Loading)
}

@Composable
fun LoadingState(viewModel: ScreenActions) {
    CellBackground(viewModel.uiState.value == LoadState.Loading)
}

@Composable
fun LoadingState(viewModel: CityPickerViewModel) {
    CellBackground(viewModel.uiState.value == LoadState.Loading)
}

/** The city dropdown of the weather bar. */
@Composable
fun CityDropdown(
    expanded: MutableState<Boolean>,
    selected: MutableState<InfoBar.CityList?>,
    config: Config,
    viewModel: CityPickerViewModel,
    list: List<InfoBar.CityList?>?,
) {
    CityDropdownContent(expanded, selected, config, viewModel, list)()
}

/** The city dropdown of the prayer-times bar; a pick updates the weather city too. */
@Composable
fun CityDropdown(
    expanded: MutableState<Boolean>,
    selected: MutableState<InfoBar.CityList?>,
    config: Config,
    viewModel: ScreenActions,
    list: List<InfoBar.CityList?>?,
) {
    CityDropdown(expanded, selected, config, hiltViewModel<CityPickerViewModel>(), list)
}

/**
 * The city menu's items: a pick sets the city of the prayer and weather view models
 * (CityConfirmAction) and closes the menu.
 */
fun CityDropdownBody(
    cityState: MutableState<InfoBar.CityList?>,
    expandedState: MutableState<Boolean>,
    config: Config,
    viewModel: CityPickerViewModel,
    cities: List<InfoBar.CityList?>?,
): @Composable ColumnScope.() -> Unit = {
    val prayerViewModel: ScreenActions = hiltViewModel()
    cities.orEmpty().forEach { city ->
        DropdownMenuItem(onClick = CityConfirmAction(city, prayerViewModel, viewModel, expandedState, cityState)) {
            CityNameText(city, config)(this)
        }
    }
}

/** The dropdown box's open/close callback. */
class ExpandedChangeHandler(private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        state.value = expanded
    }
}

/**
 * Under the countdown: the widest countdown text, invisible, whose measured size the countdown
 * box takes (ScreenActions.size).
 */
class ScreenSurfaceContent(
    private val actions: ScreenActions,
    private val config: Config,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = "00:00:00",
            modifier = Modifier
                .alpha(0f)
                .onSizeChanged { actions.size.value = it },
            fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 11f)),
            fontFamily = FontUtils.fontFamilyFor("bold"),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
