package app.popup

import app.di.AppState
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.settings.ui.SettingsTitleBar
import com.brivotor.core.App

/**
 * Closing a settings popup page: the page had installed its own top bar, so the settings title bar
 * (the settings link's nav bar config) is put back, or none when there is no such config.
 */
class PopupAction : Function0<Unit> {
    override fun invoke() {
        val navBarConfig = App.getInstance().allConfigItems?.let {
            DimensionUtils.navBarConfigOf(AppHelpers.getApiLinks().categorySettings, it)
        }
        AppState.currentScreen.value = { navBarConfig?.let { SettingsTitleBar(it) } }
    }

    companion object {
        val instance = PopupAction()
    }
}
