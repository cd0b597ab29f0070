package app.settings.ui

import androidx.compose.runtime.Composable

class RecomposeUpdater(val flags: Int) {
    @Composable
    operator fun invoke() {
        // Restarts SettingsRoot (flags are Compose's changed bits, kept by the runtime itself).
        SettingsRoot()
    }
}
