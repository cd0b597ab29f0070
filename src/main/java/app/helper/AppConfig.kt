package app.helper

import com.brivotor.core.App

/** Values of the first config the debug settings read. */
object AppConfig {
    /** The password that opens the debug settings (settings.developmentPanel.password). */
    val settingsPassword: String get() = App.instance().appConfig.settings.developmentPanel.password
}
