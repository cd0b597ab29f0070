/*
 * Compose parts for the live score, full fixture and full standings widgets, which all run on
 * FixtureViewModel. Most helpers are thin forwarders that pass their arguments to builder
 * functions returning @Composable lambdas. They either invoke the lambda at once or hand it back
 * for the caller to invoke. LiveScoreTournamentList.Content and FullStandings each get a keyed
 * view model of their own, select the page's tournament, load its fixtures in a LaunchedEffect and
 * then draw their content. FocusRestoreEffect handles the first load, and LifecycleTimerObserver
 * handles refreshes after the screen resumes.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.livescore.FixtureViewModel
import app.modifier.noRippleClickable
import app.ui.palette.ColorPalette
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Fixture
import com.brivotor.core.domain.model.LiveScore
import kotlinx.coroutines.CoroutineScope

// The liveScore / fullFixture / fullStandings widgets' parts under the names their callers use.

/** The section chips of the liveScore widget. */
internal object ScoreComponents {
    @Composable
    fun TournamentChip(title: String, modifier: Modifier, index: Int, state: androidx.compose.runtime.MutableIntState) {
        // The fully qualified name is needed so the call reaches the top-level
        // app.ui3.TournamentChip; an unqualified TournamentChip would resolve to this member and
        // call itself forever.
        app.ui3.TournamentChip(title, modifier, index, state)
    }
}

/** The cross-fade between section tabs. */
object TabTransitions {
    /**
     * Entering and leaving content fade at the same time over 300 ms each, so the tabs cross-fade
     * instead of playing one fade after the other.
     */
    val default: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
        fadeIn(tween(300)) togetherWith fadeOut(tween(300))
    }
}

@Composable
fun AnimatedTabBody(scope: ColumnScope, tabState: FixtureViewModel, contents: List<@Composable () -> Unit>, shownIndex: Int) {
    // AnimatedTabContent only builds the lambda; the trailing () runs it inside this composition,
    // so the tab body is emitted here.
    AnimatedTabContent(scope, tabState, contents, shownIndex)()
}

/** Below the tabs: the "show more" toggle and the loading overlay. */
internal fun ScoreTabsBody(
    viewModel: FixtureViewModel,
    config: Config,
    visibleState: MutableState<Boolean>,
    index: Int
): @Composable () -> Unit = {
    ColumnToggleButton(config, viewModel, visibleState, index)
    ViewStateLambda(viewModel)()
}

/**
 * The lambda is returned, not run; the caller must invoke it inside a composition for the live
 * score content to appear.
 */
internal fun LiveScoreTabContent(score: LiveScore, viewModel: FixtureViewModel, config: Config): @Composable () -> Unit = {
    LiveScoreContent(score, viewModel, config)
}

/**
 * A null tournament list becomes an empty list, so the fixture list builder never receives null.
 */
internal fun FixtureTabContent(score: LiveScore, viewModel: FixtureViewModel, config: Config): @Composable () -> Unit = {
    FixtureListLambda(config, viewModel, score.tournaments.orEmpty())()
}

@Composable
internal fun FocusIndicator2(
    index: Int,
    expandedState: MutableState<Boolean>,
    config: Config,
    liveScore: LiveScore,
    viewModel: FixtureViewModel,
    contents: MutableList<@Composable () -> Unit>
) {
    // Every argument is forwarded unchanged to SurfaceColumnContent, and the lambda it returns is
    // invoked at once.
    SurfaceColumnContent(index, expandedState, config, liveScore, viewModel, contents)()
}

/** The first load of the widget's data, once per view model. */
@Composable
internal fun FocusRestoreEffect(viewModel: FixtureViewModel) {
    // The effect is keyed on the view model, so it runs once per instance and again only if a
    // different view model is passed. The null argument sets this first load apart from the
    // lifecycle refresh, which passes the event.
    LaunchedEffect(viewModel) { viewModel.refresh(null) }
}

/**
 * Refreshes when the screen comes back after a pause; when the widget leaves, the view model's
 * timer is released and the observer removed (LifecycleObserverDisposer).
 */
@Composable
internal fun LifecycleTimerObserver(lifecycleOwner: LifecycleOwner, viewModel: FixtureViewModel) {
    // Both the owner and the view model are keys; a change to either removes the old observer and
    // registers a new one.
    DisposableEffect(lifecycleOwner, viewModel) {
        // The flag lives inside the effect. A resume only refreshes if this same observer saw a
        // pause first.
        var paused = false
        // When the observer is added to an owner that is already resumed, the lifecycle replays
        // the events up to ON_RESUME. Because paused is still false at that point, no refresh
        // happens then, and the first load is left to FocusRestoreEffect.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) paused = true
            if (event == Lifecycle.Event.ON_RESUME && paused) {
                // The flag is cleared before refreshing, so every pause/resume pair triggers
                // exactly one refresh.
                paused = false
                viewModel.refresh(event)
            }
        }
        // The observer is added before the disposer is returned, so the disposer always has a
        // registered observer to remove.
        lifecycleOwner.lifecycle.addObserver(observer)
        // A DisposableEffect block must end in its dispose result; LifecycleObserverDisposer
        // supplies it.
        LifecycleObserverDisposer(viewModel, lifecycleOwner, observer)
    }
}

/** The "show more" arrow: toggles between the configured rows and all rows. */
@Composable
internal fun ColumnToggleButtonContent(
    viewModel: FixtureViewModel,
    scope: CoroutineScope,
    isGridShown: MutableState<Boolean>,
    index: Int
) {
    // The whole row is the tap target. The tap runs ToggleIndexAction with the shared visible
    // state, and noRippleClickable leaves no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(ToggleIndexAction(viewModel, scope, isGridShown, index))
            .padding(vertical = DimensionUtils.dp(1.25f)),
        contentAlignment = Alignment.Center
    ) {
        // The arrow is turned 180 degrees while isGridShown is true, so it points up when every
        // row is shown and down when the list is cut.
        Image(
            painter = painterResource(DrawableIds.live_score_down),
            contentDescription = null,
            modifier = Modifier
                .size(DimensionUtils.dp(3.2f))
                .rotate(if (isGridShown.value) 180f else 0f),
            colorFilter = ColorFilter.tint(LocalAppColors.current.textColor)
        )
    }
}

@Composable
internal fun TournamentMenuContent(
    expanded: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament?>?
) {
    // The list is cleaned before it reaches DropdownMenuContent2: null becomes empty, and null
    // entries are dropped.
    DropdownMenuContent2(expanded, viewModel, tournaments.orEmpty().filterNotNull())
}

@Composable
internal fun TournamentTabBar(
    expanded: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament?>?
) {
    // Null-handling is the same as in TournamentMenuContent: a null list gives an empty menu, and
    // null tournaments are removed.
    DropdownMenuContent2(expanded, viewModel, tournaments.orEmpty().filterNotNull())
}

/** The tournament box of the dropdown: the selected tournament's name, an arrow, the menu. */
@Composable
internal fun ExposedDropdownMenuBoxScope.DropdownMenuItems(
    expanded: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament>
) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DimensionUtils.dp(3f), vertical = DimensionUtils.dp(2f)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selection is read from the view model on each composition, so the label follows
        // every selectTournament call.
        val selected = viewModel.selectedTournament()
        // The label is chosen in three steps. The selected tournament's own name comes first. If
        // that is null, the name of the list entry with the same id is used, and otherwise the
        // label is empty. For example, LiveScoreTournamentList.Content selects Tournament(id,
        // null) when no entry has that id, so the lookup also fails and the label is "".
        Text(
            text = selected.name ?: tournaments.firstOrNull { it.id == selected.id }?.name ?: "",
            modifier = Modifier.weight(1f),
            color = colors.textColor,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
            fontFamily = FontUtils.fontFamily("regular"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // This fixed gap keeps the ellipsised name from running into the arrow.
        Spacer(Modifier.width(DimensionUtils.dp(1.25f)))
        Image(
            painter = painterResource(DrawableIds.live_score_down),
            contentDescription = "",
            modifier = Modifier.size(DimensionUtils.dp(3.2f)),
            colorFilter = ColorFilter.tint(colors.textColor)
        )
    }
    // The menu builder is invoked with this ExposedDropdownMenuBoxScope as its receiver, so the
    // menu is anchored to the same box as the row above.
    TournamentDropdownContent2(expanded, viewModel, tournaments)(this)
}

internal fun TournamentDropdownItems(
    expanded: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament>
): @Composable ColumnScope.() -> Unit = {
    TournamentDropdownContent3(tournaments, viewModel, expanded)
}

@Composable
internal fun StandingsList(config: Config?, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>?) {
    StandingsContent(tournaments, viewModel, config)
}

@Composable
internal fun StandingsTable(config: Config?, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>?) {
    StandingsContent(tournaments, viewModel, config)
}

@Composable
internal fun FixtureList(config: Config, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>?) {
    // Here the null list and any null entries are removed before FixtureListLambda, because it
    // takes a non-null list of tournaments.
    FixtureListLambda(config, viewModel, tournaments.orEmpty().filterNotNull())()
}

/**
 * The current matches: the tournament dropdown, then one score row per match (the score once a
 * match has started, else its kick-off time).
 */
@Composable
internal fun LiveScoreList(config: Config?, viewModel: FixtureViewModel, tournaments: List<LiveScore.Tournament?>?) {
    Column(
        modifier = Modifier.background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tournament dropdown is the first child, so it stays above the match rows.
        TournamentDropdown(config = config, viewModel = viewModel, tournaments = tournaments)
        // At most visibleCount matches are shown. A count larger than the list shows every match,
        // and take throws if the count is negative.
        for (match in viewModel.currentMatches.take(viewModel.visibleCount.intValue)) {
            // A match whose matchTime equals "MB" counts as not started and shows its time; any
            // other value, null included, counts as started.
            val started = match.matchTime != "MB"
            // The time comes from the characters at indexes 11 to 15 of scheduledDate. A string
            // shorter than 16 characters, or a null one, gives an empty time instead of an
            // out-of-range substring.
            val time = match.scheduledDate?.takeIf { it.length >= 16 }?.substring(11, 16) ?: ""
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // MatchScoreRow gets the ConstraintLayout scope and a click handler that does
                // nothing; the lambda it returns is run at once.
                MatchScoreRow(this, {}, started, match, time)()
            }
        }
    }
}

/** Over the live list: the loading overlay while the view model fetches. */
@Composable
internal fun TournamentHeaderContent(viewModel: FixtureViewModel) {
    ViewStateLambda(viewModel)()
}

/** The week filter box: the selected week, an arrow, and the week menu. */
@Composable
internal fun FilterDropdown(expanded: MutableState<Boolean>, viewModel: FixtureViewModel) {
    // The open state is hoisted into expanded. The box's own toggle and the menu items, which
    // clear it, both write to this one state.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it }
    ) {
        // DropdownMenuContent builds a lambda on ExposedDropdownMenuBoxScope, which is run here
        // with the box as receiver.
        DropdownMenuContent(expanded, viewModel)(this)
    }
}

/** The group tabs of a cup tournament, as a group dropdown. */
@Composable
internal fun TournamentTabs(config: Config?, viewModel: FixtureViewModel, groups: List<String>) {
    // rememberSaveable keeps the menu's open state across activity recreation, not just across
    // recompositions.
    val expanded = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.material.Surface(
        modifier = Modifier.width(DimensionUtils.fillMaxWidth(0.3f)),
        shape = RoundedCornerShape(12),
        color = LocalAppColors.current.surface
    ) {
        // The same expanded state and the group names go to MatchRowContent, whose lambda is
        // invoked inside the Surface.
        MatchRowContent(expanded, 1, viewModel, groups)()
    }
}

/** The group box: DropdownContent shows the selected group and lists the groups ([groups]). */
@Composable
internal fun ExposedDropdownMenuBoxScope.WeekDropdownField(
    expanded: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    groups: List<String>
) {
    DropdownContent(expanded, viewModel)
}

/** The group menu's items: picking one selects that group and closes the menu. */
@Composable
internal fun ColumnScope.DropdownItemsContent(expanded: MutableState<Boolean>, viewModel: FixtureViewModel) {
    // groupNames() is asked again on each composition, so the menu follows the view model's
    // current groups.
    for (group in viewModel.groupNames()) {
        // SelectGroupAction builds the click lambda from the view model, the group and the shared
        // expanded state.
        DropdownMenuItem(onClick = SelectGroupAction(viewModel, group, expanded)) {
            // The label builder returns a RowScope lambda, which runs with the item's row as
            // receiver.
            DropdownItemLabel(group)(this)
        }
    }
}

/** The week menu's items. */
@Composable
internal fun ColumnScope.DropdownItemContent(expanded: MutableState<Boolean>, viewModel: FixtureViewModel) {
    // The week menu items come from WeekDropdownContent2, run in this column scope.
    WeekDropdownContent2(expanded, viewModel)(this)
}

/** Picking [week] in the week menu: the view model shows that week, and the menu closes. */
internal fun DropdownItemContent(viewModel: FixtureViewModel, week: String?, expanded: MutableState<Boolean>): () -> Unit = {
    if (week != null) viewModel.onWeekChange(week)
    expanded.value = false
}

/** A fixture match's middle box: the score once started, else the kick-off time. */
@Composable
internal fun FixtureRow(match: Fixture.FixtureData.Match) {
    // The started and time rules are the same as in LiveScoreList: "MB" means not started, and the
    // time is cut from indexes 11 to 15 when the date has at least 16 characters.
    val started = match.matchTime != "MB"
    val time = match.scheduledDate?.takeIf { it.length >= 16 }?.substring(11, 16) ?: ""
    val colors = LocalAppColors.current
    // Started matches use the fixed ColorPalette colours in both themes; unstarted ones use the
    // theme's score box colours.
    Box(
        modifier = Modifier
            .width(DimensionUtils.dp(11f))
            .background(
                if (started) ColorPalette.startedMatchBackground else colors.scoreBoxBackground,
                RoundedCornerShape(15)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Missing scores show as empty on their side. For example, a home score of 2 with a null
        // away score shows "2-".
        Text(
            text = if (started) "${match.homeScore ?: ""}-${match.awayScore ?: ""}" else time,
            modifier = Modifier.padding(bottom = DimensionUtils.dp(0.5f)),
            color = if (started) ColorPalette.startedMatchText else colors.scoreText,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.2f)),
            fontFamily = FontUtils.fontFamily("regular"),
            textAlign = TextAlign.Center
        )
    }
}

/** The full fixture of the tournament list (LiveScoreTournamentsWrapper's body). */
@Composable
internal fun LiveScoreTournamentList(
    config: Config,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament>,
    changed: Int
) {
    // The Box draws later children on top, so the loading overlay covers the fixture list.
    Box {
        FixtureListLambda(config, viewModel, tournaments)()
        ViewStateLambda(viewModel)()
    }
}

/** The fullFixture widget: the fixture of the page's tournament, week by week. */
object LiveScoreTournamentList {
    @Composable
    fun Content(data: Data) {
        // Only an explicit false hides the widget; a null isActive lets it render.
        if (data.isActive == false) return
        val config = data.config ?: return
        val liveScore = data.liveScore
        // Its own view model (keyed), so its week and tournament choice are not the liveScore widget's.
        val viewModel: FixtureViewModel = hiltViewModel(key = "fullFixture")
        // Without live score data, the tournament list is empty and only the id fallback below
        // picks the tournament.
        val tournaments = liveScore?.tournaments.orEmpty()
        // The effect re-runs when the page's tournament id changes, as well as for a new view
        // model.
        LaunchedEffect(viewModel, liveScore?.tournamentId) {
            // If the page gives no tournament id, FixtureViewModel.DEFAULT_TOURNAMENT_ID is used.
            val id = liveScore?.tournamentId ?: FixtureViewModel.DEFAULT_TOURNAMENT_ID
            // The matching list entry is selected, or a nameless Tournament with only the id if
            // none matches. The selection is made before loadFixtures is called with the same id.
            viewModel.selectTournament(tournaments.firstOrNull { it.id == id } ?: LiveScore.Tournament(id, null))
            viewModel.loadFixtures(id)
        }
        // The theme's dark or light widget background is applied first, then the configured
        // padding.
        Box(
            modifier = DimensionUtils.invoke(
                DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
                config.widget.padding
            )
        ) {
            // The wrapper gets the same view model and tournament list, and draws the fixture
            // through its Content.
            LiveScoreTournamentsWrapper(0, config, viewModel, tournaments).Content()
        }
    }
}

/** The fullStandings widget: every row of the page's tournament's standings. */
@Composable
fun FullStandings(data: Data) {
    // Hiding works as in the fullFixture widget: only isActive == false stops rendering.
    if (data.isActive == false) return
    val config = data.config ?: return
    val liveScore = data.liveScore
    // The "fullStandings" key gives this widget its own view model, separate from the fullFixture
    // and liveScore ones.
    val viewModel: FixtureViewModel = hiltViewModel(key = "fullStandings")
    // The full table: no row limit.
    viewModel.columnCountState.intValue = Int.MAX_VALUE
    val tournaments = liveScore?.tournaments.orEmpty()
    // Tournament selection and fixture loading work as in LiveScoreTournamentList.Content: first
    // the page's tournament id, then the default id.
    LaunchedEffect(viewModel, liveScore?.tournamentId) {
        val id = liveScore?.tournamentId ?: FixtureViewModel.DEFAULT_TOURNAMENT_ID
        viewModel.selectTournament(tournaments.firstOrNull { it.id == id } ?: LiveScore.Tournament(id, null))
        viewModel.loadFixtures(id)
    }
    Box(
        modifier = DimensionUtils.invoke(
            DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
            config.widget.padding
        )
    ) {
        // The overlay is the second child of the Box, so it is drawn over the standings while the
        // view model is loading.
        StandingsContent(tournaments, viewModel, config)
        ViewStateLambda(viewModel)()
    }
}
