/*
 * Sets the given boolean state to false whenever the action is invoked.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState

class SetFlagFalseAction(val state: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() { state.value = false }
}
