/*
 * Holds the live-score state for the UI (match list, load state, message) and the Timer that
 * drives periodic refreshes. startTimer schedules LiveScore2TimerTask, whose ticks launch fetch
 * jobs into currentMatchesJob. stopTimer, screenStop and onCleared cancel the timer and the job
 * and reset the state to Idle. Failures, including uncaught coroutine exceptions routed through
 * exceptionHandler, become LoadState.Error.
 */
package app.livescore

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import app.helper.LoadState
import ie.LifecycleAdEffect as LiveScoreRepository
import com.brivotor.core.domain.model.CurrentMatches
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import java.util.Timer

class LiveScore2ViewModel(
    protected val repo: LiveScoreRepository,
    val networkHelper: FirstFrameEvent,
) : ViewModel() {

    internal val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        postError(message = "Exception handled: ${exception.localizedMessage}")
    }
    internal val currentMatches = mutableStateListOf<CurrentMatches.CurrentMatch>()

    /**
     * This is an alias, not a copy: clearing or filling either name changes both.
     */
    val matches: SnapshotStateList<CurrentMatches.CurrentMatch> = currentMatches

    val uiState = mutableStateOf<LoadState>(value = LoadState.Idle)
    val message = mutableStateOf<String?>(value = null)

    internal var currentMatchesJob: Job? = null
    internal var collectJob: Job? = null
    val refreshCounter = mutableIntStateOf(0)
    private var timer: Timer? = null
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)

    fun setUiState(state: LoadState) {
        uiState.value = state
    }

    override fun onCleared() {
        setUiState(LoadState.Idle)
        currentMatchesJob?.cancel()
        timer?.cancel()
    }

    internal fun postError(message: String) {
        val errorState = LoadState.Error(message)
        setUiState(errorState)
    }

    fun stopTimer() {
        setUiState(LoadState.Idle)
        timer?.purge()
        timer?.cancel()
        currentMatchesJob?.cancel()
        // Nulling the timer lets a later startTimer schedule again. A cancelled Timer cannot take
        // new tasks.
        timer = null
    }

    /** The repository under the name the current-matches fetcher uses. */
    internal val repository: LiveScoreRepository get() = repo

    /** Starts the refresh timer (first fetch at once, then every [intervalMs]); once per view model. */
    fun startTimer(intervalMs: Long) {
        // This guard stops a second Timer from starting while one is already running.
        if (timer != null) return
        // The zero delay runs the first tick at once. intervalMs must be positive, or
        // scheduleAtFixedRate throws IllegalArgumentException.
        timer = Timer().also { it.scheduleAtFixedRate(LiveScore2TimerTask(this), 0L, intervalMs) }
    }

    /** The widget left the screen: the timer and the fetch stop. */
    fun screenStop() {
        stopTimer()
    }
}
