/*
 * A callable job that puts the view model's loading state back to Idle.
 */
package ye

import app.helper.LoadState

class ResetLoadingStateJob(private val viewModel: ContentSlot<*>) {
    operator fun invoke() { viewModel.loading.value = LoadState.Idle }
}
