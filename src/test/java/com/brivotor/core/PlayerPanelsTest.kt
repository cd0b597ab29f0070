package com.brivotor.core

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.media3.common.Player
import captions.CaptionKind
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.a_2
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import ib.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.NewsApiStandIn

/**
 * The player screen's panels: the control bar shows no captions or next button for a clip without them, the side-seek
 * arrows hide, and a seek hides the play-state button while it runs; the playlist overlay's close resumes play, the
 * settings button opens the settings menu, whose rate entry opens the rate submenu; an item's ad break keeps taps off
 * the controls (the control bar and its shade hide) and pauses and resumes from its controls; then the item's logo,
 * overlay (hidden when the config turns it off) and chapters (marked on the timeline) show. A config turning the control
 * bar and logo off hides them; a stream error leaves the bar its play-state button.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerPanelsTest {
    @Test
    fun playlistMenuAdStateLogoOverlayAndChaptersWork() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        val player = app.playingLiveStream()
        val controls = player.controlsHolder
        val bar = controls.controlbar
        assertEquals("Bölümler", bar.M.text.toString())
        assertEquals(View.VISIBLE, controls.overlay.visibility)
        // The clip has no caption track: no captions button; no next item: no next button; the side-seek arrows hide.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(bar.F.visibility, bar.O.visibility, controls.sideSeek.x.visibility))
        // While a seek runs (until its seeked event), the play-state button gives way.
        player.seek(1.0)
        repeat(20) { if (bar.x.visibility == View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(View.INVISIBLE, bar.x.visibility)
        assertTrue(app.until { bar.x.visibility == View.VISIBLE })

        // The playlist overlay shows and pauses the item; its close button dismisses it and play resumes.
        controls.playlistView.u.setVisible(true)
        assertTrue(app.until { exo(player)?.playWhenReady == false && controls.playlistView.visibility == View.VISIBLE })
        // Back to the start, paused: the 2 s clip may have ended, and the core would then replay it on resume.
        player.seek(0.0)
        assertTrue(app.until { exo(player)?.playbackState == Player.STATE_READY })
        controls.playlistView.closeButton.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == true && controls.playlistView.visibility == View.GONE })

        // The control bar's settings button opens the settings menu; its playback-rate entry opens the rate submenu's panel.
        controls.controlbar.G.performClick()
        assertTrue(app.until { controls.menuView.visibility == View.VISIBLE })
        controls.menuView.m.performClick()
        assertTrue(app.until { controls.rateSubmenu.visibility == View.VISIBLE && controls.menuView.p.visibility == View.VISIBLE })
        // It hides while the config turns it off (its model's enabled flag).
        controls.menuView.b.updateState(false)
        assertEquals(View.GONE, controls.menuView.visibility)
        controls.menuView.b.setVisible(false)

        val media = "${api.url()}/media"
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply {
                file = "$media/clip.wav?item=3"
                description = "Açıklama"
                tracks = listOf(Caption(Caption.Builder().apply { id = "$media/chapters.vtt"; kind = CaptionKind.CHAPTERS }))
                adSchedule = listOf(AdBreak("pre", "${api.url()}/vast.xml"))
            }))
            autostart = true
            h = false
            i = false
            uiConfig = a_2(a_2.b_2().apply { b = false })
            logo = AdConfig("$media/logo.png", null, "bottomLeft", true)
        }.build())

        // During the ad break the controls take no taps; the ad pauses and resumes from its controls.
        val ads = controls.adsView
        assertTrue(app.until { ads.visibility == View.VISIBLE && ads.l.progress > 0 })
        assertFalse(controls.container.isClickable)
        // The controls' shade shows as the control bar does (hidden for the ad, unless the last item's end shows it).
        assertEquals(bar.visibility, controls.container.u.visibility)
        ads.g.performClick()
        assertTrue(app.until { ads.g.isActivated && ads.h.visibility == View.VISIBLE })
        ads.h.performClick()
        assertTrue(app.until { ads.h.visibility == View.GONE && ads.l.progress >= 5 })
        ads.j.performClick()
        assertTrue(app.until { ads.visibility == View.GONE && controls.container.isClickable })

        // The logo shows in its corner; the overlay, turned off by the config, hides; it holds the description and hides
        // the title and the description as the config says.
        assertEquals(View.GONE, controls.overlay.visibility)
        val logo = controls.logoView.u
        assertTrue(app.until { logo.visibility == View.VISIBLE })
        val anchors = logo.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(listOf(PARENT_ID, PARENT_ID, -1, -1), listOf(anchors.bottomToBottom, anchors.leftToLeft, anchors.topToTop, anchors.rightToRight))
        assertEquals("Açıklama", controls.overlay.v.text.toString())
        assertEquals(View.GONE, controls.overlay.v.visibility)
        assertEquals(View.GONE, controls.overlay.u.visibility)

        // The chapter list lists the item's chapters, the control bar the one playing; the close button hides the list.
        val chapters = controls.chaptersView
        assertTrue(app.until { chapters.y.chapters.map { it.title } == listOf("Giriş", "Bölüm 2") })
        // The timeline marks them; the web core reports no ad cues.
        assertEquals(listOf(chapters.y.chapters, listOf()), listOf(bar.y.chapterCueMarkers, bar.y.adCueMarkers))
        // At 1.5 s the item is in its second chapter (the clip can play through between two time events here).
        player.seek(1.5)
        assertTrue(app.until { controls.controlbar.M.text.toString() == "Bölüm 2" })
        chapters.u.B0(true)
        assertTrue(app.until { chapters.visibility == View.VISIBLE })
        chapters.closeButton.performClick()
        assertTrue(app.until { chapters.visibility == View.GONE })

        // Turned off by the config, the control bar and the logo hide at once; after a stream error the bar keeps only
        // its play-state button.
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply { file = "$media/yok.wav" }))
            autostart = true
            uiConfig = a_2(a_2.b_2().apply { c = false; g = false })
            this.logo = AdConfig("$media/logo.png", null, "bottomLeft", true)
        }.build())
        assertEquals(listOf(View.GONE, View.GONE), listOf(bar.visibility, controls.logoView.visibility))
        assertTrue(app.until { listOf(bar.y, bar.F, bar.G, bar.J).all { it.visibility == View.GONE } && bar.x.visibility == View.VISIBLE })
    }
}
