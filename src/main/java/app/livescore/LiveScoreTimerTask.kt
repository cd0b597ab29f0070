/*
 * Each timer tick launches a main-thread coroutine in the FixtureViewModel's scope that calls
 * refresh(null), without checking whether a load is already in progress.
 */
package app.livescore

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

class LiveScoreTimerTask(private val viewModel: FixtureViewModel) : TimerTask() {
    override fun run() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.refresh(null)
        }
    }
}
