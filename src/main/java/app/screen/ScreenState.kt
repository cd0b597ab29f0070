package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a sheet or screen is shown. */
class ScreenState(initial: Boolean = false) {
    val visible: MutableState<Boolean> = mutableStateOf(initial)
}
