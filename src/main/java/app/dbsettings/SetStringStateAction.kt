/*
 * Each call writes the fixed string into the state, selecting that radio option.
 */
package app.dbsettings

import androidx.compose.runtime.MutableState

class SetStringStateAction(
    private val state: MutableState<String>,
    private val value: String
) : Function0<Unit> {
    override fun invoke() {
        state.value = value
    }
}
