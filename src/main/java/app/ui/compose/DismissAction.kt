/*
 * Click handler that collapses a shared expanded state by setting it to false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class DismissAction(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
