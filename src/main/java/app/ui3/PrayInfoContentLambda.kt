/*
 * Holds the config, actions, PrayInfo and handler for a PrayCard call. Invoking the object inside
 * composition renders PrayCard with those four values.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.ConfigViewModel
import app.livescore.ScreenActions
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.PrayInfo

internal class PrayInfoContentLambda(
    private val config: Config,
    private val actions: ScreenActions,
    private val info: PrayInfo,
    private val handler: ConfigViewModel,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        PrayCard(
            config,
            actions,
            info,
            handler
        )
    }
}
