package app.callbacks

import androidx.compose.runtime.MutableState
import app.helper.PreferenceStore

/** The debug settings' ads checkbox (kind 1): shows the change and stores it under SETTINGS_ADS_IS_ACTIVE. */
class CheckedStateAction(private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
        PreferenceStore.save("SETTINGS_ADS_IS_ACTIVE", checked, PreferenceStore.editor())
    }
}
