/*
 * A no-argument callback that sets the given Boolean state to false.
 */
package ui.cell

import androidx.compose.runtime.MutableState

class ResetStateAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    public override fun invoke() {
        state.value = false
    }
}
