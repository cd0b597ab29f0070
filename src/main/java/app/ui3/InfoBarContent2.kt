package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar
import com.brivotor.core.domain.model.PrayInfo
import app.livescore.ScreenActions

/**
 * Restart lambda that re-runs [PrayInfoPanel] with the captured arguments.
 */
class InfoBarContent2(
    val config: Config,
    val state: ScreenActions,
    val cityPopupList: List<InfoBar.CityList>,
    val prayTimeInfo: PrayInfo?,
    val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // Nothing is drawn until the prayer times are known.
        PrayInfoPanel(config, state, cityPopupList, prayTimeInfo ?: return)
    }
}
