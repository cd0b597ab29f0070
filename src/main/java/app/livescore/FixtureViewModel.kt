package app.livescore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.AppHelpers
import app.helper.FirstFrameEvent
import app.helper.LoadState
import app.helper.ViewState
import com.brivotor.core.domain.model.CurrentMatches
import com.brivotor.core.domain.model.Fixture
import com.brivotor.core.domain.model.LiveScore
import com.brivotor.core.domain.model.NextMatchModel
import com.brivotor.core.domain.model.Standings
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The football widgets' view model (liveScore, fullFixture, fullStandings, nextMatch): the selected
 * tournament's fixture and standings, the current matches, one next match, and the widget's tab,
 * week, group and "show more" states. The live-score widget refreshes it from a Timer.
 */
@HiltViewModel
class FixtureViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {

    // Sections of the liveScore widget, as its config enables them.
    var showStandings: Boolean = false
    var showLiveScore: Boolean = false
    var showFixture: Boolean = false

    /** The configured number of rows; [columnCountState] is the number shown now. */
    var columnCount: Int = 1
    val columnCountState: MutableIntState = mutableIntStateOf(1)

    // "Show more" switches the shown rows between the configured count and every row.
    val visibleCount: MutableIntState get() = columnCountState
    val currentIndex: MutableState<Int> get() = columnCountState
    val defaultIndex: Int get() = columnCount
    val standingCount: MutableIntState = mutableIntStateOf(0)
    val alternateIndex: MutableState<Int> get() = standingCount

    /** Matches of the shown fixture week, and how many leading matches the list skips. */
    val matchCount: MutableIntState = mutableIntStateOf(0)
    val selectedIndex: MutableIntState = mutableIntStateOf(0)

    /** The refresh timer the widget schedules (LiveScoreTimerTask); one per view model. */
    var timer: Timer? = null

    // The selected section tab (standings / live / fixture), under the names the tabs use.
    val currentTabIndex: MutableIntState = mutableIntStateOf(0)
    val selectedTab: MutableIntState get() = currentTabIndex
    val tabIndex: MutableIntState get() = currentTabIndex

    val selectedTournamentState: MutableState<LiveScore.Tournament> =
        mutableStateOf(LiveScore.Tournament(DEFAULT_TOURNAMENT_ID, null))
    val selectedTournament: MutableState<LiveScore.Tournament> get() = selectedTournamentState

    fun selectedTournament(): LiveScore.Tournament = selectedTournamentState.value

    val fixture: MutableState<Fixture?> = mutableStateOf(null)
    val fixtureValue: State<Fixture?> get() = fixture
    val fixtureState: MutableState<Fixture?> get() = fixture
    val standingsState: MutableState<Standings?> = mutableStateOf(null)

    val selectedWeek: MutableState<String?> = mutableStateOf(null)
    val selectedGroup: MutableState<String?> = mutableStateOf(null)

    val currentMatches = mutableStateListOf<CurrentMatches.CurrentMatch>()

    val nextMatch: MutableState<NextMatchModel.Match?> = mutableStateOf(null)
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)
    val viewState: MutableState<ViewState> = mutableStateOf(ViewState.Idle)

    private var fixtureJob: Job? = null

    fun week(): String? = selectedWeek.value

    fun group(): String? = selectedGroup.value

    fun currentGroup(): String? = selectedGroup.value

    fun selectedGroupName(): String? = selectedGroup.value

    fun selectedGroupTitle(): String? = selectedGroup.value

    /** The label of the week dropdown: the selected week. */
    fun getApiLinks(): String? = week()

    /** The fixture entry of the selected week (and group, for entries that have one). */
    fun currentFixture(): Fixture.FixtureData? =
        fixture.value?.fixture?.firstOrNull { it.week == week() && (it.group == null || it.group == group()) }

    fun onWeekChange(week: String) {
        selectedWeek.value = week
    }

    /** Group names of the selected tournament: the standings' groups, else the fixture's. */
    fun groupNames(): List<String> {
        val standingGroups = standingsState.value?.groups?.mapNotNull { it.name }.orEmpty()
        if (standingGroups.isNotEmpty()) return standingGroups
        return fixture.value?.fixture?.mapNotNull { it.group }?.distinct().orEmpty()
    }

    fun selectTournament(tournament: LiveScore.Tournament?) {
        if (tournament != null) selectedTournamentState.value = tournament
    }

    /** A pick in the tournament menu: also the widgets' shared selection (selectedTournamentId). */
    fun selectTournamentById(id: Int) {
        app.ui3.selectedTournamentId.intValue = id
        loadFixtures(id)
    }

    /** Loads the fixture and the standings of tournament [tournamentId]. */
    fun loadFixtures(tournamentId: Int) {
        fixtureJob?.cancel()
        fixtureJob = viewModelScope.launch {
            viewState.value = ViewState.Loading
            requestHandler.getFixture(tournamentId).collect { state ->
                when (state) {
                    is LoadState.Success<*> -> setFixture(state.data as Fixture?)
                    is LoadState.Error -> AppHelpers.logDebug("fixture::${state.message}")
                    else -> Unit
                }
            }
            requestHandler.getStandings(tournamentId).collect { state ->
                when (state) {
                    is LoadState.Success<*> -> standingsState.value = state.data as Standings?
                    is LoadState.Error -> AppHelpers.logDebug("standings::${state.message}")
                    else -> Unit
                }
            }
            viewState.value = ViewState.Idle
        }
    }

    // A new fixture keeps the chosen week if it still has it; else its current (or first) week.
    private fun setFixture(value: Fixture?) {
        fixture.value = value
        val weeks = value?.fixture.orEmpty()
        if (weeks.none { it.week == selectedWeek.value }) {
            val current = weeks.firstOrNull { it.isCurrent == true } ?: weeks.firstOrNull()
            selectedWeek.value = current?.week
            if (selectedGroup.value == null) selectedGroup.value = current?.group
        }
    }

    /** The current matches (live-score tab). */
    fun loadCurrentMatches() {
        viewModelScope.launch {
            requestHandler.getCurrentMatches(week()?.toIntOrNull() ?: 0).collect { state ->
                if (state is LoadState.Success<*>) {
                    val matches = (state.data as CurrentMatches?)?.currentMatches
                    currentMatches.clear()
                    if (matches != null) currentMatches.addAll(matches)
                }
            }
        }
    }

    /** What the timer runs: everything the widget shows, for the selected tournament. */
    fun refresh(reason: Any?) {
        loadFixtures(selectedTournament().id ?: DEFAULT_TOURNAMENT_ID)
        loadCurrentMatches()
    }

    suspend fun loadNextMatch(matchId: Int) {
        loadState.value = LoadState.Loading
        requestHandler.getNextMatch(matchId).collect { state ->
            when (state) {
                is LoadState.Success<*> -> {
                    nextMatch.value = (state.data as NextMatchModel?)?.match
                    loadState.value = LoadState.Success(nextMatch.value)
                }
                is LoadState.Error -> loadState.value = state
                else -> Unit
            }
        }
    }

    /** Stops the refresh timer; the widget schedules a new one when it comes back. */
    fun release() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        release()
    }

    companion object {
        const val DEFAULT_TOURNAMENT_ID = 52
    }
}
