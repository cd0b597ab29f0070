package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule); its screen's members come with its screen.
 */
@HiltViewModel
class AdVisibilityEffect @Inject constructor(
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    /** Text in the search screen's field. */
    val searchText: MutableState<String> = mutableStateOf("")
    /** The text last searched (icon or keyboard action). */
    val submittedText: MutableState<String> = mutableStateOf("")
}
