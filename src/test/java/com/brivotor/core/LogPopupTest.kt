package com.brivotor.core

import app.dbsettings.SettingsChangeCallback
import app.di.AppState
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The debug dialog's developer-mode switch shows the log popup, which lists the pages the app opened. */
@RunWith(RobolectricTestRunner::class)
class LogPopupTest {
    @Test
    fun devModeSwitchShowsTheLogLines() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "INTERNAL:https://www.example.com/kunye"))
        assertTrue(app.until { app.route()?.startsWith("webView") == true })

        // The switch's change, as the debug dialog's checkbox hands it on; then the popup's info icon.
        SettingsChangeCallback(AppState.devMode, 0).invoke(true)
        app.frames(5)
        app.clickLast("")
        assertTrue(app.texts().toString(), app.until { app.texts().any { it.endsWith("]->https://www.example.com/kunye") } })
    }
}
