package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecomposeUpdater(val flags: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(content: Composer, value: Int) {
        // Restarts SettingsRoot with the captured flags plus the low bit set.
        SettingsRoot(updateChangedFlags(flags or 1), content)
    }
}
