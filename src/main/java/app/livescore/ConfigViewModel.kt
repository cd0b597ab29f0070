package app.livescore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.CurrentMatches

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
}
