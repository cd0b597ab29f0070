/*
 * Stores the current font scale as a whole number under the SETTINGS_FONT_SIZE preference key.
 * Example: 16.5 rounds to 17. A NaN scale makes roundToInt throw.
 */
package app.settings.ui

import app.helper.PreferenceStore
import kotlin.math.roundToInt

class SaveFontSizeAction : Function0<Unit> {
    override operator fun invoke() {
        val prefers = PreferenceStore.getPreferences()
        PreferenceStore.save("SETTINGS_FONT_SIZE", fontScaleState.floatValue.roundToInt(), prefers)
    }
    companion object { val instance = SaveFontSizeAction() }
}
