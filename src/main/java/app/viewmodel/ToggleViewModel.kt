package app.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule); its screen's members come with its screen.
 */
@HiltViewModel
class ToggleViewModel @Inject constructor() : ViewModel()
