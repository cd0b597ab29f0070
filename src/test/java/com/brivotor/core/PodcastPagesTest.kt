/*
 * Opens the gundem podcast category through AppHelpers.handleExternalLink once home is shown,
 * waits for both episode titles, then taps the first and waits for the detail route. Each
 * app.until polls, and its result is asserted, so a timeout fails the test.
 */
package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** A PDCATEGORY: link opens the podcast category's episodes; an episode opens its podcast detail page. */
@RunWith(RobolectricTestRunner::class)
class PodcastPagesTest {
    @Test
    fun podcastCategoryAndDetailShowTheirEpisodes() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "PDCATEGORY:gundem"))
        assertTrue(app.until { app.texts().containsAll(listOf("Gündem Podcast: bölüm 1", "Gündem Podcast: bölüm 2")) })

        app.click("Gündem Podcast: bölüm 1")
        // Both checks sit in one poll because the route can match before the episode's text is
        // drawn.
        assertTrue(app.until { app.route() == "podcastDetail/{apiLink}" && "Gündem Podcast: bölüm 1, dinle" in app.texts() })
    }
}
