package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** A news link opens the detail pager; its page comes up through the page's own nav host (NavHostContent). */
@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    @Test
    fun newsLinkOpensItsDetailPage() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "NEWS:1"))
        assertTrue(app.route(), app.until { app.route() == "detail_slider/{external}" })
        assertTrue(app.texts().toString(), app.until { "Ekonomi: haber başlığı 1" in app.texts() })
    }
}
