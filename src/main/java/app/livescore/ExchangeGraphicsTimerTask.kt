/*
 * On each Timer tick, moves to Main through the view model's scope and, unless uiState is Loading,
 * launches ExchangeGraphicsFetchCoroutine as fetchJob under exceptionHandler;
 * ExchangeViewModel.startGraphicsTimer schedules it.
 */
package app.livescore

import androidx.lifecycle.viewModelScope
import app.helper.LoadState
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExchangeGraphicsTimerTask(
    private val viewModel: ExchangeViewModel
) : TimerTask() {
    override fun run() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (viewModel.uiState.value != LoadState.Loading) {
                viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
                    ExchangeGraphicsFetchCoroutine(viewModel)
                }
            }
        }
    }
}
