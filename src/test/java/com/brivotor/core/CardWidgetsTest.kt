package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** Card and menu widgets: menu tabs, the headline carousel, a paging list of news (v2/link/vitrin); a date menu and streams. */
@RunWith(RobolectricTestRunner::class)
class CardWidgetsTest {
    @Test
    fun headlinesSlideThePagingListDrawsItsNewsAndATabOpensItsLink() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/vitrin"))
        assertTrue(app.texts().toString(), app.until { "Manşet 1" in app.texts() && "Vitrin haberi 1" in app.texts() })
        // The carousel turns to the next headline by itself.
        assertTrue(app.texts().toString(), app.until { "Manşet 2" in app.texts() })

        // A tab with no page pager behind it opens its link.
        app.click("Ekonomi")
        assertTrue(app.texts().toString(), app.until { app.texts().any { it.startsWith("Ekonomi: haber başlığı") } && "Manşet 1" !in app.texts() })

        // A date menu over its streams (v2/link/yayin): the stream on air is marked on the first open,
        // and an entry with no page pager behind it opens its link.
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/yayin"))
        assertTrue(app.texts().toString(), app.until { "Yayın 1" in app.texts() && "Canlı izle" in app.texts() })
        app.click("Gelecek")
        assertTrue(app.texts().toString(), app.until { app.texts().any { it.startsWith("Spor: haber başlığı") } })
        // A date menu with no entries (v2/link/yayin2) draws none, and its page's streams show.
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/yayin2"))
        assertTrue(app.texts().toString(), app.until { "Yayın 1" in app.texts() && "Gelecek" !in app.texts() })
        // The app goes on drawing: the next link's page shows.
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/gundem"))
        assertTrue(app.texts().toString(), app.until { app.texts().any { it.startsWith("Gündem: haber başlığı") } && "Yayın 1" !in app.texts() })
    }
}
