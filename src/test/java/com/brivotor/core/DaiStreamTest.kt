package com.brivotor.core

import ads.dai.StreamHolder
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.longtailvideo.jwplayer.f.g_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The player screen's item with live DAI settings goes through the IMA stream request; when the loader fails, its content plays. */
@RunWith(RobolectricTestRunner::class)
class DaiStreamTest {
    @Test
    fun daiItemRequestsItsStreamAndPlaysItsContentOnTheLoadersError() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        val player = app.playingLiveStream(ended = true)
        val content = "${api.url()}/media/clip.wav?dai"
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply {
                file = content
                mediaId = "dai1"
                imaDaiSettings = ImaDaiSettings(null, null, "live-asset-key", null, ImaDaiSettings.b_2.HLS, null)
            }))
            autostart = true
        }.build())
        val plugin = g_2::class.java.getDeclaredField("daiPlugin").apply { isAccessible = true }
        val session = (plugin.get(player.adsManager.player) as StreamHolder).session
        // The web core's DAI plugin asked for the stream: the live request went to the IMA loader, the stream player waits.
        assertTrue(app.until { session.listeners.pendingRequest != null })
        assertEquals("dai1", session.streamId)
        // Offline the loader answers with an error; the stream player then hands the content's URL to the core.
        session.onAdError(object : AdErrorEvent {
            override fun getError() = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "offline")
            override fun getUserRequestContext(): Any? = null
        })
        assertTrue(app.until { exo(player)?.run { plays() && currentMediaItem?.localConfiguration?.uri.toString() == content } == true })
        // The stream player follows the provider's ExoPlayer: its content progress is real.
        assertTrue(session.listeners.contentProgress !== VideoProgressUpdate.VIDEO_TIME_NOT_READY)
    }
}
