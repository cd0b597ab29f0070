/*
 * Opens the marquee page from its API link, waits until both a last-minute entry and a long team
 * name appear, then runs 200 frames. Nothing is asserted after the frames, so the test fails there
 * only if drawing the running marquees throws.
 */
package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** A page of marquees (v2/link/kayan): the last-minute marquee and today on TV with long names. */
@RunWith(RobolectricTestRunner::class)
class MarqueePageTest {
    @Test
    fun aPageOfMarqueesRunsFrameByFrame() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/kayan"))
        assertTrue(app.texts().toString(), app.until { "Son dakika 1" in app.texts() && "Çok Uzun Adlı Ev Sahibi Spor Kulübü" in app.texts() })
        app.frames(200)
    }
}
