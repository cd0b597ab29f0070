package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. PrayInfoPanel is re-run with the captured changed value
        // plus bit 0, forcing recomposition, and prayTimeInfo may be null.
        PrayInfoPanel(config, state, cityPopupList, prayTimeInfo, composer, updateChangedFlags(changed or 1))
    }
}
