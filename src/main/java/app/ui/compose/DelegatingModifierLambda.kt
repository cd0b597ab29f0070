package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import dbsettings.SettingsPanel

class DelegatingModifierLambda(
    private val updatedChanged: Int,
    private val kind: Int,
    private val modifier: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Kinds 0 and 1 expect a Modifier, any other kind a MutableState<Boolean>; a mismatch
        // throws ClassCastException. p1 is ignored.
        when (kind) {
            0 -> BackgroundContainer(modifier as Modifier, p0, updatedChanged or 1)
            1 -> archivePlaceholder(modifier as Modifier, p0, updatedChanged or 1)
            else -> SettingsPanel(modifier as MutableState<Boolean>, p0, updatedChanged or 1)
        }
    }
}
