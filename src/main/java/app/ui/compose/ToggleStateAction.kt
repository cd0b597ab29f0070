/*
 * Action that flips the given boolean state each time it is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class ToggleStateAction(private val state: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        state.value = !state.value
    }
}
