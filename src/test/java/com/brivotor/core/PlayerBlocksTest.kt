/*
 * Plays a popup video from a link and checks its media URL. It then checks that clearing
 * PopupVideoPlayer.videoId releases the provider's player. Finally it opens a video detail page
 * and checks that its player block has loaded the same clip without being set to play.
 */
package com.brivotor.core

import app.helper.AppHelpers
import app.video.PopupVideoPlayer
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** A POPUP_VIDEO link plays in its dialog, and a video detail page's player block holds its video, on the embedded player. */
@RunWith(RobolectricTestRunner::class)
class PlayerBlocksTest {
    @Test
    fun popupAndDetailPlayerBlockPlayTheirVideos() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        openLinks(app)
        app.click("Video bülteni")
        val popup = app.player()
        assertTrue(app.until { exo(popup)?.plays() == true })
        assertEquals("${api.url()}/media/clip.wav", exo(popup)!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Dismissing the dialog releases its player.
        val provider = provider(popup)
        // Clearing the video id is how the test dismisses the dialog.
        PopupVideoPlayer.videoId.value = null
        assertTrue(app.until { provider.player == null })

        AppHelpers.handleExternalLink(ClickItemData(external = "VIDEO:1"))
        assertTrue(app.until { app.route() == "detail_slider/{external}" })
        assertTrue(app.until { "Video: haber başlığı 1" in app.texts() })
        val block = app.player()
        assertTrue(app.until { exo(block)?.currentMediaItem != null })
        assertEquals("${api.url()}/media/clip.wav", exo(block)!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The detail block has its clip loaded, but playWhenReady is false, so playback does not
        // start on its own.
        assertEquals(false, exo(block)!!.playWhenReady)
    }
}
