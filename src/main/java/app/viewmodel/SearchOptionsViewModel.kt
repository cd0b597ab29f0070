package app.viewmodel

import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule); its screen's members come with its screen.
 */
@HiltViewModel
class SearchOptionsViewModel @Inject constructor(
    val networkHelper: FirstFrameEvent
) : ViewModel()
