package com.brivotor.core

import android.view.View
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.ui.views.VastAdsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/**
 * An item's pre-roll plays the ad of its VAST tag (the stand-in's: 8 s, skippable after 3 s): the ad controls show its
 * countdown and progress, the ad's OMID verificationNotExecuted report reaches the stand-in with its reason, the skip button
 * counts down to the offset and then skips (the break ends, the content plays), the click-through's tap pauses the ad.
 */
@RunWith(RobolectricTestRunner::class)
class VastAdTest {
    @Test
    fun skipEndsTheAdBreakAndTheContentPlays() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        val player = app.playingLiveStream(ended = true)
        val content = "${api.url()}/media/clip.wav?item=2"
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply {
                file = content
                adSchedule = listOf(AdBreak("pre", "${api.url()}/vast.xml"))
            }))
            autostart = true
        }.build())
        val ads = app.views(VastAdsView::class.java).single()
        assertTrue(app.until { ads.visibility == View.VISIBLE && ads.l.max == 8 })
        assertEquals("Reklam · 0:08", ads.i.text.toString())
        assertEquals("Geç (3)", ads.j.text.toString())
        assertFalse(ads.j.isEnabled)
        // Before the skip offset the tap does nothing; the ad holds the content back.
        ads.j.performClick()
        assertTrue(app.until { ads.l.progress >= 3 })
        assertEquals(View.VISIBLE, ads.visibility)
        assertTrue(exo(player)!!.currentMediaItem!!.localConfiguration!!.uri.toString() != content)
        assertEquals("Reklam · 0:05", ads.i.text.toString())
        assertEquals("Reklamı geç" to true, ads.j.text.toString() to ads.j.isEnabled)
        // The click-through's tap is the ad's click: the tracker pauses the ad, "Devam" resumes it.
        ads.clickThrough.performClick()
        assertTrue(app.until { ads.h.visibility == View.VISIBLE })
        ads.h.performClick()
        ads.j.performClick()
        assertTrue(app.until { ads.visibility == View.GONE && exo(player)?.plays() == true })
        assertEquals(content, exo(player)!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(app.until { api.trackingReports() == listOf("omid?reason=2") })
    }
}
