package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The football widgets of a page: the live-score tabs and two next-match widgets (v2/link/lig). */
@RunWith(RobolectricTestRunner::class)
class LiveScoreWidgetsTest {
    @Test
    fun liveScoreOpensOnItsTournamentKeepsItsTabsAndNextMatchesShowTheirOwn() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/lig"))

        // The page's tournament (60), not the default 52; each next match shows its own teams.
        assertTrue(app.texts().toString(), app.until { "Turuncu Spor" in app.texts() })
        assertTrue(app.texts().toString(), app.until { "Sarı Spor" in app.texts() && "Gri Spor" in app.texts() })

        // A tournament pick, then another tab: the tab still has its body.
        app.click("1. Lig")
        assertTrue(app.until { "Süper Lig" in app.texts() })
        app.click("Süper Lig")
        assertTrue(app.texts().toString(), app.until { "Yeşil Spor" in app.texts() })
        app.click("Fikstür")
        // The tabs cross-fade: a few frames after the fixture comes in, the standings (its "Av" column) still fade out.
        assertTrue(app.until { "16 Aralık Çarşamba" in app.texts() })
        app.frames(3)
        assertTrue(app.texts().toString(), "Av" in app.texts())
        app.frames(60)
        assertTrue(app.texts().toString(), app.until { "Yeşil Spor" in app.texts() && "Turuncu Spor" !in app.texts() })
    }
}
