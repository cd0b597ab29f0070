/*
 * Draws a checkbox showing a boolean state; toggling it updates that state and saves the new value
 * as the dev-mode setting.
 */
package app.dbsettings

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DevModeCheckboxContent(
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember keeps one callback object across recompositions.
        Checkbox(
            checked = state.value,
            onCheckedChange = remember { SettingsChangeCallback(state, 0) } as (Boolean) -> Unit
        )
    }
}
