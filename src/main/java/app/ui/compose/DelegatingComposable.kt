package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.PrayTimeInfoBar
import com.brivotor.core.domain.model.InfoBar

// Re-runs showTextLog (kind 0) or PrayTimeInfoBar (any other kind) with the stored argument.
class DelegatingComposable(val changed: Int, val kind: Int, val value: Any) {

    @Composable
    operator fun invoke() {
        // value must match kind, a Modifier for 0 and an InfoBar otherwise, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                showTextLog(value as Modifier)
            }
            else -> {
                PrayTimeInfoBar(value as InfoBar)
            }
        }
    }
}
