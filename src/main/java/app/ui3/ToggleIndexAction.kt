/*
 * Click action for a fixture toggle that shares the view model's current index with the rest of
 * the screen.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Switches the current index between the default and the alternate one.
internal class ToggleIndexAction(
    private val viewModel: FixtureViewModel,
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when {
            // The scroll starts only when leaving a non-default index. It is launched before the
            // index changes, and the coroutine uses the fixed index given to this action.
            viewModel.currentIndex.value != viewModel.defaultIndex ->
                scope.launch { ScrollToItemSuspend(index) }
        }

        // For example, with default 0 and alternate 3, a current value of 0 becomes 3 and any
        // other value becomes 0.
        viewModel.currentIndex.value =
            when {
                viewModel.currentIndex.value == viewModel.defaultIndex ->
                    viewModel.alternateIndex.value

                else -> viewModel.defaultIndex
            }

        // The menu ends up expanded exactly when the new index equals the alternate index.
        expanded.value = viewModel.currentIndex.value == viewModel.alternateIndex.value
    }
}
