/*
 * Fetches prayer times for one city and runs a per-second countdown to the next one. Building the
 * view model triggers refresh. refresh cancels the previous fetch, checks connectivity, and
 * collects requestHandler.getPrayTimes with the request on IO into uiState. A good answer fills
 * prayInfo and restarts the countdown, which writes hours, minutes and seconds on the main thread.
 * Both jobs run in viewModelScope and stop when the view model is cleared.
 */
package app.livescore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import app.helper.LoadState
import app.helper.PreferenceStore
import com.brivotor.core.domain.model.PrayInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The prayer-times view model of the info bars: the times of the selected city and the countdown
 * to the next one.
 */
@HiltViewModel
class ScreenActions @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {

    // The city of the prayer times; the stored pick, else İstanbul (34).
    val selectedCityId: MutableIntState =
        mutableIntStateOf(PreferenceStore.preferences().getInt("WEATHER_CITY_ID", 34))
    val prayInfo: MutableState<PrayInfo?> = mutableStateOf(null)
    val uiState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    // Countdown to the next prayer time, and the size its text box takes.
    val hours: MutableIntState = mutableIntStateOf(0)
    val minutes: MutableIntState = mutableIntStateOf(0)
    val seconds: MutableIntState = mutableIntStateOf(0)
    val size: MutableState<IntSize> = mutableStateOf(IntSize.Zero)

    private var fetchJob: Job? = null
    private var countdownJob: Job? = null

    init {
        // Runs at construction with the stored city id. A later change to selectedCityId needs
        // another refresh call.
        refresh()
    }

    /** Loads the prayer times of selectedCityId again. */
    fun refresh() {
        // Cancelling first means a slow earlier fetch cannot overwrite a later city's times.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            if (!networkHelper.isConnected()) {
                // Offline leaves prayInfo and any running countdown as they were.
                uiState.value = LoadState.Error("İnternet Bağlantınızı Açınız")
                return@launch
            }
            requestHandler.getPrayTimes(selectedCityId.intValue)
                .flowOn(Dispatchers.IO)
                .onStart { emit(LoadState.Loading) }
                .catch { uiState.value = LoadState.Error(it.message ?: "Sayfayı Yenileyiniz") }
                .collect { result ->
                    when (result) {
                        is LoadState.Success<*> -> {
                            val info = result.data as PrayInfo?
                            if (info != null && info.status != false) {
                                uiState.value = LoadState.Success(null)
                                prayInfo.value = info
                                // Each good answer restarts the countdown from the server's
                                // timeLeft, dropping the old count.
                                startCountdown(info.timeLeft)
                            } else {
                                // Unlike the weather models, this shows the answer's own message
                                // when there is one.
                                uiState.value = LoadState.Error(info?.message ?: "Sayfayı Yenileyiniz")
                            }
                        }
                        else -> uiState.value = result
                    }
                }
        }
    }

    // Counts the time left down once a second, stopping at zero.
    private fun startCountdown(timeLeft: PrayInfo.TimeLeft?) {
        countdownJob?.cancel()
        // Missing parts count as zero. For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725
        // seconds.
        var left = (timeLeft?.hours ?: 0) * 3600 + (timeLeft?.minutes ?: 0) * 60 + (timeLeft?.seconds ?: 0)
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            while (true) {
                // With 3725 this gives hours 1, minutes 3725 % 3600 / 60 = 2, and seconds 5.
                // Writing before the zero check shows all zeros once the count ends.
                hours.intValue = left / 3600
                minutes.intValue = left % 3600 / 60
                seconds.intValue = left % 60
                // A total of zero or less is written once, then the loop ends.
                if (left <= 0) break
                // The count is a local tick and is never re-read from a clock, so lateness in
                // resuming is not made up.
                delay(1000)
                left--
            }
        }
    }
}
