/*
 * Keeps the weather of one city for a panel and fetches it as soon as the view model is built.
 * refresh cancels the earlier fetch, checks connectivity, then collects requestHandler.getWeather
 * for selectedCityId with the request on IO, mapping each LoadState into uiState. Only answers
 * with data and a status other than false reach weatherInfo. Any other answer becomes an error
 * state.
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
 * The weather of the selected city for the second info bar's weather panel.
 */
@HiltViewModel
class WeatherViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {

    /**
     * Read once from the stored preference, with 34 as the fallback. Changing it does not refetch
     * by itself.
     */
    val selectedCityId: MutableIntState =
        mutableIntStateOf(PreferenceStore.preferences().getInt("WEATHER_CITY_ID", 34))
    val weatherInfo: MutableState<WeatherInfo?> = mutableStateOf(null)
    val uiState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    private var fetchJob: Job? = null

    init {
        // Fetches at construction, so the panel has data without any call from the UI.
        refresh()
    }

    /** Loads the weather of selectedCityId. */
    fun refresh() {
        fetchJob?.cancel()
        // Launching on Main keeps every state write on the main thread, while flowOn below moves
        // only the request to IO.
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            if (!networkHelper.isConnected()) {
                uiState.value = LoadState.Error("İnternet Bağlantınızı Açınız")
                // Offline leaves weatherInfo as it was and shows only the error.
                return@launch
            }
            requestHandler.getWeather(selectedCityId.intValue)
                .flowOn(Dispatchers.IO)
                .onStart { emit(LoadState.Loading) }
                .catch { uiState.value = LoadState.Error(it.message ?: "Sayfayı Yenileyiniz") }
                .collect { result ->
                    when (result) {
                        is LoadState.Success<*> -> {
                            val info = result.data as WeatherInfo?
                            if (info != null && info.status != false) {
                                // Success carries null because the data goes to weatherInfo
                                // instead.
                                uiState.value = LoadState.Success(null)
                                weatherInfo.value = info
                            } else {
                                // A null answer or status false gets the generic message, not any
                                // text from the server.
                                uiState.value = LoadState.Error("Sayfayı Yenileyiniz")
                            }
                        }
                        else -> uiState.value = result
                    }
                }
        }
    }
}
