/*
 * Holds the weather of one city as Compose state. loadWeather cancels any running fetch, checks
 * connectivity, then collects requestHandler.getWeather for selectedCityId with the request on IO.
 * Each LoadState is mapped into uiState and statusFlag through setUiState. Only an answer with
 * data and a status other than false fills weatherState. Nothing in this class fills cities.
 */
package app.livescore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import app.helper.LoadState
import app.helper.PreferenceStore
import com.brivotor.core.domain.model.InfoBar
import com.brivotor.core.domain.model.WeatherInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The weather view model of the info bars and the city picker: the weather of the selected city
 * and the cities to pick from.
 */
@HiltViewModel
class CityPickerViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {

    // The city of the weather; the stored pick, else İstanbul (34).
    val selectedCityId: MutableIntState =
        mutableIntStateOf(PreferenceStore.preferences().getInt("WEATHER_CITY_ID", 34))
    /**
     * Keeps the last good weather; error states leave it unchanged.
     */
    val weatherState: MutableState<WeatherInfo?> = mutableStateOf(null)
    val cities: MutableState<List<InfoBar.CityList>> = mutableStateOf(emptyList())
    val uiState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)
    // True while a weather fetch runs.
    val statusFlag: MutableState<Boolean> = mutableStateOf(false)

    private var fetchJob: Job? = null

    /** Loads the weather of selectedCityId. */
    fun loadWeather() {
        // Cancelling first means a slow earlier fetch cannot overwrite the state of a later one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            if (!networkHelper.isConnected()) {
                // Setting the state through setUiState also clears statusFlag, and weatherState
                // keeps what it had.
                setUiState(LoadState.Error("İnternet Bağlantınızı Açınız"))
                return@launch
            }
            // flowOn moves only the upstream request to IO. onStart emits Loading before the first
            // result, so statusFlag turns true. catch turns an upstream exception into an Error
            // with its message.
            requestHandler.getWeather(selectedCityId.intValue)
                .flowOn(Dispatchers.IO)
                .onStart { emit(LoadState.Loading) }
                .catch { setUiState(LoadState.Error(it.message ?: "Sayfayı Yenileyiniz")) }
                .collect { result ->
                    when (result) {
                        is LoadState.Success<*> -> {
                            val info = result.data as WeatherInfo?
                            if (info != null && info.status != false) {
                                // Success carries null because the data goes to weatherState
                                // instead.
                                setUiState(LoadState.Success(null))
                                weatherState.value = info
                            } else {
                                setUiState(LoadState.Error("Sayfayı Yenileyiniz"))
                            }
                        }
                        else -> setUiState(result)
                    }
                }
        }
    }

    /** Loads the weather again, for a newly picked city. */
    fun refresh() {
        // Fetches whatever selectedCityId holds, so a caller sets the new city before calling
        // this.
        loadWeather()
    }

    private fun setUiState(state: LoadState) {
        uiState.value = state
        // statusFlag mirrors whether the last state set here is Loading. For example, Loading then
        // Success(null) turns it true, then false.
        statusFlag.value = state == LoadState.Loading
    }
}
