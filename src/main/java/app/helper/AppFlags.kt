package app.helper

import com.brivotor.core.App

/** Switches read from the first config's settings. */
object AppFlags {
    private val settings get() = App.instance().appConfig.settings

    /** Crash reports go to the database only when error logging is on. */
    val crashReportEnabled: Boolean get() = settings.errorLogging.isActive
    /** The interstitial is opened every this many calls. */
    val interstitialFrequency: Int get() = settings.ads.interstitial.counter
    val statsActive: Boolean get() = settings.stats.firebase.isActive
    val activeGDPRLink: Boolean get() = settings.gdprkvkk.gdpr.isActive
    /** The sticky ad's close icon. */
    val enabled: Boolean get() = settings.ads.sticky.showExitButton
}
