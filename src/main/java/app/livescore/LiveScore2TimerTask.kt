/*
 * On each timer tick it moves to the main thread in the view model's scope. Unless a load is
 * already in progress, it launches refreshMatches as the new currentMatchesJob under the view
 * model's exception handler.
 */
package app.livescore

import androidx.lifecycle.viewModelScope
import app.helper.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

class LiveScore2TimerTask(private val viewModel: LiveScore2ViewModel) : TimerTask() {
    override fun run() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (viewModel.uiState.value != LoadState.Loading) {
                viewModel.currentMatchesJob = viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
                    refreshMatches(viewModel)
                }
            }
        }
    }
}
