/*
 * Chooses a composable by kind code and casts the stored value to what it needs: 0 shows a
 * background container, 1 an archive placeholder, any other the settings panel.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dbsettings.DebugSettingsDialog as SettingsPanel

class DelegatingModifierLambda(
    private val updatedChanged: Int,
    private val kind: Int,
    private val modifier: Any,
) {
    @Composable
    operator fun invoke() {
        // A value of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> BackgroundContainer(modifier as Modifier)
            1 -> archivePlaceholder(modifier as Modifier)
            else -> SettingsPanel(modifier as MutableState<Boolean>)
        }
    }
}
