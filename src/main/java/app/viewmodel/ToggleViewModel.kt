package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule); its screen's members come with its screen.
 */
@HiltViewModel
class ToggleViewModel @Inject constructor() : ViewModel() {
    // An on/off flag (FlagResetAction's other kind flips it).
    val enabledState: MutableState<Boolean> = mutableStateOf(false)

    fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
