package com.brivotor.core

import app.player.PlayerView2
import com.jwplayer.ui.views.CenterControlsView
import events.EventKind
import app.events.SyncListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.NamedIndexEvent
import player.interaction.PlaybackState
import stubs.api.NewsApiStandIn

/** The live-stream link plays on the embedded player, which the controls and the player object drive; leaving releases it. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    @Test
    fun liveStreamPlaysPausesSeeksIsReleasedOnLeaveAndReports404() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        openLinks(app)
        app.click("Canlı yayın")
        assertTrue(app.until { app.route() == "jwPlayerScreen/{videoUrl}" })
        val player = app.player()
        assertTrue(app.until { exo(player)?.isPlaying == true })
        assertEquals("${api.url()}/media/clip.wav", exo(player)!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A tap on the center controls pauses, the player object seeks, a second tap plays.
        val center = app.views(CenterControlsView::class.java).single()
        center.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == false })
        player.seek(1.5)
        assertTrue(app.until { exo(player)?.currentPosition == 1500L && player.playerModel.state == PlaybackState.PAUSED })
        center.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == true })

        val provider = provider(player)
        // The provider that plays is bound to the player's track binder.
        assertSame(provider, player.trackBinder.track)
        // A mute repeated while muted keeps the volume that unmuting brings back.
        provider.mute(true)
        provider.mute(true)
        provider.mute(false)
        assertEquals(1f, exo(player)!!.volume)
        App.instance.mainNavController.popBackStack()
        assertTrue(app.until { provider.player == null })

        // A stream that answers 404 reaches the player's error event with the provider's code.
        app.click("Kesik yayın")
        val errors = mutableListOf<NamedIndexEvent>()
        app.until { app.views(PlayerView2::class.java).any { it.player != null && it.player !== player } }
        app.player().dispatchEvent(EventKind.ERROR, object : SyncListener {
            override fun onSync(event: NamedIndexEvent) {
                errors += event
            }
        })
        assertTrue(app.until { errors.isNotEmpty() })
        // The provider's code for a stream that answers HTTP 404.
        assertEquals(271404, errors[0].index)
    }
}
