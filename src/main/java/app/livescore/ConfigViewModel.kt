package app.livescore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.CurrentMatches
import com.brivotor.core.domain.model.WeatherInfo

/**
 * Every holder is public and mutable. It starts with a default Config, no error and no selected
 * match.
 */
class ConfigViewModel() : ViewModel() {

    val _isLoading = mutableStateOf(false)
    val _isRefreshing = mutableStateOf(false)
    val _config: MutableState<Config> = mutableStateOf(Config())
    val _errorMessage = mutableStateOf<String?>(null)
    val _selectedMatch = mutableStateOf<CurrentMatches.CurrentMatch?>(null)

    // Info bar v2 (InfoWidgets): _isLoading holds whether the tapped cell's panel is open (its
    // arrow points up then); config is the tapped cell's config; weather its forecast rows.
    val isLoading: MutableState<Boolean> get() = _isLoading
    val isPanelVisible: MutableState<Boolean> get() = _isLoading
    val isRefreshing: MutableState<Boolean> get() = _isRefreshing
    val config: MutableState<Config> get() = _config
    val errorMessage: MutableState<String?> get() = _errorMessage
    val selectedMatch: MutableState<CurrentMatches.CurrentMatch?> get() = _selectedMatch
    // The pick made inside the open panel; cleared when a cell is tapped.
    val selection: MutableState<Any?> = mutableStateOf(null)
    val weather: MutableState<List<WeatherInfo.Weather?>?> = mutableStateOf(null)
    val isDropdownOpen: MutableState<Boolean> = mutableStateOf(false)
}
