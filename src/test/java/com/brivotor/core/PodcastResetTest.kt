/*
 * Opens Podcast from the bottom bar and plays one MP3 episode through an MP3: link that carries a
 * one-item playlist. It waits for the player to hold that item, then taps Video and expects the
 * shared player state's playlist to clear and the player to be emptied.
 */
package com.brivotor.core

import app.helper.AppHelpers
import app.media.PlaylistItem
import app.player.PlayerStateHolder
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** Leaving the podcast routes stops the podcast player and clears its playlist. */
@RunWith(RobolectricTestRunner::class)
class PodcastResetTest {
    @Test
    fun leavingPodcastStopsAndClearsThePlayer() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        app.click("Podcast")
        assertTrue(app.until { app.route() == "podcast/{apiLink}" })
        app.frames(30) // the home page's exit
        val episode = PlaylistItem("Bölüm 1", "Gündem", "", api.url() + "/podcast/bolum1.mp3")
        AppHelpers.handleExternalLink(ClickItemData(external = "MP3:" + episode.external, playList = listOf(episode)))
        // The same player object is checked again after leaving, so its item count shows the
        // clear.
        val player = app.activity.exoPlayerController().player
        assertTrue(app.until { player.mediaItemCount == 1 })

        app.click("Video")
        assertTrue(app.until { app.route() == "videos/{apiLink}" })
        assertTrue(app.until { PlayerStateHolder.current().playlist == null })
        // This check is not polled: once the playlist is null, the item count must already be
        // zero.
        assertEquals(0, player.mediaItemCount)
    }
}
