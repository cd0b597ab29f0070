/*
 * Builds the Compose UI for two widget templates: an exchange-rate grid and a live score panel
 * backed by FixtureViewModel. The exchange path reads cell and widget styling from Config, pushes
 * the refresh interval and API path into an ExchangeViewModel2, then lays out its visible
 * exchanges in a two-column grid under a loading overlay. The live score path copies the section
 * flags, column count and selected tournament into a shared view model, starts one repeating timer
 * per view model and hands the layout to FocusIndicator2. The remaining composables are Surface
 * wrappers that size and colour the menus, chips and lists of that panel.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.helper.DimensionUtils
import app.helper.LoadState
import app.helper.themedBackground
import app.livescore.ExchangeViewModel2
import app.livescore.FixtureViewModel
import app.livescore.LiveScoreTimerTask
import app.modifier.ClickModifiers
import app.ui.compose.CardsRecomposeBlock
import app.ui.compose.CellBackground
import app.ui.compose.ScaffoldPanel
import app.ui.compose.ThemedSurface
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.InfoBar
import com.brivotor.core.domain.model.LiveScore
import java.util.ArrayList
import java.util.Timer

/** The exchange-rate grid (template "exchange"). */
@Composable
fun ExchangeRates(data: Data) = LiveScoreWidget.WidgetContent(data)

object LiveScoreWidget {
    @Composable
     fun WidgetContent(data: Data) {
        // Nothing is drawn when the data carries no config.
        data.config?.let { config ->

            val borderColor: Color = DimensionUtils.colorOf(config.cell.borderColor).let {
                // The configured border colour applies only while the border is active; otherwise
                // the colour is transparent and the stroke width below also drops to zero.
                if (config.cell.borderIsActive) {
                    it
                } else {
                    Color.Transparent
                }
            }

            // The cell's shadow rate is scaled into the Surface elevation.
            val elevation = DimensionUtils.scaledDp(config.cell.shadowRate)

            val cornerRadius = RoundedCornerShape(DimensionUtils.scaledDp(config.cell.radius))

            val borderWidth = DimensionUtils.dp(0.25f)

            val border = BorderStroke(
                if (config.cell.borderIsActive) borderWidth else Dp(0f),
                borderColor
            )
            Surface(
                modifier = DimensionUtils.padding(
                    DimensionUtils.colorBackground(
                        Modifier,
                        config.widget.bgColorDark,
                        config.widget.bgColorLight
                    ),
                    config.widget.padding
                )
                    .fillMaxWidth()
                    .height(DimensionUtils.widthFraction(0.6f)),
                border = border,
                shape = cornerRadius,
                elevation = elevation,
            ) {
                // hiltViewModel returns the same instance for the current owner, so recompositions
                // reuse one view model. The interval and path assignments below run again on every
                // recomposition, and an interval of 30 becomes 30000 ms.
                val viewModel: ExchangeViewModel2 = hiltViewModel()

                // config'den refresh interval ve api path'i al
                viewModel.refreshIntervalMs = (config.widget.interval.toLong()) * 1000L
                viewModel.setApiPath(config.widget.timerApiPath)

                val lifecycleOwner = LocalLifecycleOwner.current
                ThemedSurface() {
                    app.ui3.LifecycleEffectContent(lifecycleOwner, viewModel)()
                }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .themedBackground(dark = config.cell.bgColorDark, light = config.cell.bgColorLight))
                {
                    // The loading overlay is drawn after the grid in the same Box, so it sits on
                    // top of the grid while uiState is Loading.
                    CityGrid(viewModel.visibleExchanges, config = config)
                    CellBackground(viewModel.uiState.value == LoadState.Loading, config = config)
                }
            }
        }
    }

    @Composable
    fun CityGrid(visibleList: List<InfoBar.Exchange>, config: Config) {
        // The spacing is computed once and kept across recompositions of the grid.
        val gridHorizontalSpace = remember { DimensionUtils.dp(2.5f) }
        // Fixed(2) splits the list into two columns, so five exchanges fill three rows and the
        // last row has one empty cell.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.themedBackground(dark = config.widget.bgColorDark, light = config.widget.bgColorLight),
            verticalArrangement = Arrangement.SpaceBetween,
            ) {
            CityGridItems(visibleList, config, gridHorizontalSpace)
        }
    }
}

// Id of the tournament the widget shows, shared by all widget instances.
val selectedTournamentId = mutableIntStateOf(52)

/**
 * Entry point for the live score panel; boxId is passed unchanged to FocusIndicator2.
 */
@Composable
fun LiveScoreWidget(data: Data, boxId: Int) {
    // Only an explicitly disabled widget is hidden; a missing flag still shows it.
    if (data.isActive == false) return
    // Without a liveScore section there is nothing to render.
    val liveScoreConfig = data.liveScore ?: return

    ScaffoldPanel {
        // The view model is scoped to the nearest ViewModelStoreOwner, so every panel under that
        // owner shares one FixtureViewModel, including its timer, flags and column state.
        val activity = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel: FixtureViewModel = hiltViewModel(activity)
        // isGridShown survives configuration changes and decides whether the column count is reset
        // from config below.
        val isGridShown = rememberSaveable { mutableStateOf(false) }
        // Kept across recompositions; ScoreTabsContent empties and refills it each time it draws
        // the chips.
        val filteredTournaments = remember { ArrayList<@Composable () -> Unit>() }

        val config = data.config ?: return@ScaffoldPanel

        // Comparing with true turns a missing flag into false.
        viewModel.showStandings = liveScoreConfig.showStandings == true
        viewModel.showLiveScore = liveScoreConfig.showLiveScore == true
        viewModel.showFixture = liveScoreConfig.showFixture == true

        // A panel whose three sections are all off or unset draws nothing, although the flags
        // above have already been written to the shared view model.
        if (liveScoreConfig.showStandings != true
            && liveScoreConfig.showLiveScore != true
            && liveScoreConfig.showFixture != true) return@ScaffoldPanel

        viewModel.columnCount = config.widget.columnCount
        // While the grid is not shown, the column count is reset from config on every
        // recomposition. Once it is shown, the state keeps its current value; for example, a value
        // of 1 stays 1 even if config says 3, until isGridShown becomes false again.
        viewModel.columnCountState.intValue = if (!isGridShown.value) config.widget.columnCount
        else viewModel.columnCountState.intValue

        // The widget opens on its data's tournament; a pick in the menu changes the selection.
        remember(liveScoreConfig.tournamentId) { liveScoreConfig.tournamentId?.let { selectedTournamentId.intValue = it } }
        // The lookup skips null entries and null ids. If no tournament matches the selected id,
        // selectedTournament keeps its previous value.
        liveScoreConfig.tournaments?.let { tournaments ->
            val tournament = tournaments.firstOrNull { t ->
                t != null && t.id != null && t.id == selectedTournamentId.intValue
            }
            tournament?.let { viewModel.selectedTournament.value = it }
        }

        // The interval is configured in seconds.
        val delay = config.widget.interval * 1000L
        // The null check makes the timer start only once per view model, so recompositions do not
        // add timers. With an interval of 10, the task first runs after 10000 ms and then every
        // 10000 ms. An interval of zero or less makes scheduleAtFixedRate throw, because its
        // period must be positive.
        if (viewModel.timer == null) {
            viewModel.timer = Timer().also { timer ->
                timer.scheduleAtFixedRate(LiveScoreTimerTask(viewModel), delay, delay)
            }
        }

        CardsRecomposeBlock { FocusRestoreEffect(viewModel) }

        val lifecycleOwner = LocalLifecycleOwner.current
        // The lifecycle observer receives the current LifecycleOwner, so it is bound to whichever
        // owner hosts this composition.
        CardsRecomposeBlock { LifecycleTimerObserver(lifecycleOwner, viewModel) }

        val shadowValue = DimensionUtils.toDp(config.cell.shadowRate)

        // Corner radius and elevation both come from the cell config, while background and padding
        // come from the widget config.
        Surface(
            modifier = DimensionUtils.invoke(
                DimensionUtils.themedBackground(
                    Modifier.fillMaxSize(),
                    config.widget.bgColorDark,
                    config.widget.bgColorLight
                ),
                config.widget.padding
            ),
            shape = RoundedCornerShape(DimensionUtils.toDp(config.cell.radius)),
            elevation = shadowValue
        ) {
            // The remembered tournament list is passed on, so its contents persist between
            // recompositions while ScoreTabsContent rebuilds them.
            FocusIndicator2(boxId, isGridShown, config,
                liveScoreConfig, viewModel, filteredTournaments)
        }
    }
}

@Composable
internal fun ColumnToggleButton(
    config: Config,
    viewModel: FixtureViewModel,
    isGridShown: MutableState<Boolean>,
    index: Int
) {
    // The scope is tied to this composable, so coroutines launched from it are cancelled when the
    // button leaves composition.
    val coScope = rememberCoroutineScope()
    CardsRecomposeBlock {
        ColumnToggleButtonContent(viewModel, coScope, isGridShown, index)
    }
}

@Composable
internal fun TournamentMenu(index: Int, config: Config, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>) {
    // Nothing to choose from, so the menu is not shown.
    if (tournaments.isEmpty()) return

    // The expanded flag survives configuration changes, so an open menu stays open after a
    // rotation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val bgColor = LocalAppColors.current.surface
    // An Int argument to RoundedCornerShape is a percentage of the shape's size, so the corners
    // are 12% of the size, not 12 dp.
    val shape = RoundedCornerShape(12)

    Surface(
        modifier = Modifier.width(DimensionUtils.fillMaxWidth(0.15f)).wrapContentHeight(),
        shape = shape,
        color = bgColor
    ) {
        TournamentMenuContent(expanded, viewModel, tournaments)
    }
}

@Composable
internal fun StandingsContent(index: Int, config: Config, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>) {
    Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        StandingsList(config, viewModel, tournaments)
    }
}

@Composable
internal fun LiveScoreContent(index: Int, config: Config, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>) {
    Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        LiveScoreList(config, viewModel, tournaments)
    }
}

@Composable
internal fun FixtureContent(index: Int, config: Config, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>) {
    Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        FixtureList(config, viewModel, tournaments)
    }
}

@Composable
internal fun TournamentChip(title: String, modifier: Modifier, index: Int, state: MutableIntState) {
    // A chip counts as selected when the shared state holds its index, and a click writes its own
    // index, so chips that share one state act like radio buttons. With state 2, the chip at index
    // 2 is highlighted, and clicking the chip at index 0 moves the highlight there.
    val isSelected = state.intValue == index
    val colors = LocalAppColors.current
    val bgColor = if (isSelected) colors.selectedBackground else colors.unselectedBackground

    // The chip height is derived from the width fraction 0.1, so it scales with the width measure
    // and not with the text.
    val chipModifier = modifier.height(DimensionUtils.fillMaxWidth(0.1f)).background(bgColor)
    val clickableModifier = ClickModifiers.onClick(chipModifier) { state.intValue = index }
    val textColor = if (state.intValue == index) colors.selectedText else colors.unselectedText

    Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
        Text(
            text = title,
            color = textColor,
            fontSize = DimensionUtils.toSp(DimensionUtils.scaleSize(3.5f)),
            fontFamily = FontUtils.fontFamily("bold")
        )
    }
}

@Composable
internal fun TournamentDropdown(config: Config?, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>?, index: Int = 0) {
    // As in TournamentMenu, the open state is saveable. This wrapper differs in its 0.446 width
    // fraction and in accepting null config and tournaments.
    val expanded = rememberSaveable { mutableStateOf(false) }

    val shape = RoundedCornerShape(12)
    val bgColor = LocalAppColors.current.surface

    Surface(
        modifier = Modifier.width(DimensionUtils.fillMaxWidth(0.446f)).wrapContentHeight(),
        shape = shape,
        color = bgColor
    ) {
        TournamentTabBar(expanded, viewModel, tournaments)
    }
}

@Composable
internal fun FilterMenu(viewModel: FixtureViewModel, config: Config) {
    // The dropdown's open state survives configuration changes and is handed to FilterDropdown,
    // which shows it inside a surface 0.27 of the width wide.
    val showDropdown = rememberSaveable { mutableStateOf(false) }
    val bgColor = LocalAppColors.current.surface
    val shape = RoundedCornerShape(12)

    Surface(
        modifier = Modifier.width(DimensionUtils.fillMaxWidth(0.27f)).wrapContentHeight(),
        shape = shape,
        color = bgColor
    ) {
        FilterDropdown(showDropdown, viewModel)
    }
}
