/*
 * Callable that sets a shared Boolean state to false when invoked.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class SetFalseAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
