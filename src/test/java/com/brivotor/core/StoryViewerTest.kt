package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The story row (v2/link/hikaye) and its viewer, whose story media do not load. */
@RunWith(RobolectricTestRunner::class)
class StoryViewerTest {
    @Test
    fun viewerOpensAtTheTappedPersonAndMovesOnToTheNext() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/hikaye"))
        assertTrue(app.texts().toString(), app.until { "Ayşe" in app.texts() && "Mehmet" in app.texts() })
        app.click("Ayşe")
        assertTrue(app.texts().toString(), app.until { app.route()?.startsWith("story") == true && "Mehmet" !in app.texts() })
        // Ayşe's two stories run out, then Mehmet's page comes.
        assertTrue(app.texts().toString(), app.until { "Mehmet" in app.texts() && "Ayşe" !in app.texts() })
    }
}
