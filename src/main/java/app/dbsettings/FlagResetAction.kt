/*
 * Runs a no-argument action chosen by kind: kinds 0 and 1 both set a boolean state to false, and
 * any other kind flips a ToggleViewModel's enabled flag.
 */
package app.dbsettings

import androidx.compose.runtime.MutableState
import app.viewmodel.ToggleViewModel

class FlagResetAction(
    private val target: Any,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = false
            }
            1 -> {
                (target as MutableState<Boolean>).value = false
            }
            else -> {
                val toggle = target as ToggleViewModel
                // Passing the negation of the current value means each call toggles the flag.
                toggle.setEnabled(!toggle.enabledState.value)
            }
        }
    }
}
