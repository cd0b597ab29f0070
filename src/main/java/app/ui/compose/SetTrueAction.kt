/*
 * Callable that sets a shared Boolean state to true when invoked.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class SetTrueAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
