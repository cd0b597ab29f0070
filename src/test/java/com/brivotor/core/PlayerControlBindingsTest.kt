package com.brivotor.core

import android.view.View
import android.widget.RadioButton
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import ib.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.api.NewsApiStandIn

/**
 * The player screen's control bindings: the control bar lays its timeline out for the stream and the seek range, its
 * play-state button pauses and plays, its visibility reaches the web core, its and the center controls' buttons show
 * with a size, and the rate label shows a picked rate; the logo shows with a logo config; the center controls' play
 * and pause buttons follow the play state and play or pause, replay shows at the end (the only button there) and plays
 * the clip again from its start, previous and next show on a two-item playlist, the config's flags hide the item's
 * title and description, the next button plays the next item; the cast button shows while playing and paused and
 * opens the casting menu with the stand-in devices, a picked one connects, and the cast dialog disconnects.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerControlBindingsTest {
    @Test
    fun controlBarLogoNextItemAndCasting() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        val player = app.playingLiveStream()
        val controls = player.controlsHolder
        // The clip is on demand: the timeline shows, the live button does not.
        val bar = controls.controlbar
        assertTrue(app.until { bar.y.visibility == View.VISIBLE && bar.A.visibility == View.GONE })
        // The timeline is as long as the clip's seek range (2 s); the cast button shows while it plays.
        assertTrue(app.until { bar.y.max == 2 })
        val center = controls.centerControls
        assertEquals(View.VISIBLE, center.K.visibility)

        // The control bar's play-state button pauses. Paused, the control bar shows and the web core hears it (its
        // controlbarVisibility event comes back); the center's play button and the cast button show.
        bar.x.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == false })
        assertTrue(app.until { bar.visibility == View.VISIBLE && player.playerModel.ready })
        assertTrue(app.until { center.C.visibility == View.VISIBLE && center.D.visibility == View.GONE })
        assertEquals(View.VISIBLE, center.K.visibility)
        // The bar's and the center's buttons have a size a user can see and tap (texts() lays the screen out).
        assertTrue(app.until { app.texts().isNotEmpty() && listOf(bar.x, bar.G, center.C, center.K).all { it.width > 0 && it.height > 0 } })
        // It plays again; at the clip's end the replay button shows.
        bar.x.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == true })
        assertTrue(app.until { center.J.visibility == View.VISIBLE })
        // There the center shows no other button or part of a one-item clip's end (previous/next, rewind/forward, the
        // buffering, fullscreen and before-play parts, the ad message) but B and the title. Replay loads the clip anew
        // (from its start) and plays it.
        assertTrue(listOf(center.C, center.D, center.z, center.E, center.A, center.F, center.G, center.H, center.I,
            center.L, center.y).all { it.visibility == View.GONE })
        assertTrue(center.B.visibility == View.VISIBLE && center.w.visibility == View.VISIBLE)
        val ended = exo(player)!!
        val clip = ended.currentMediaItem?.localConfiguration?.uri
        center.J.performClick()
        assertTrue(app.until { exo(player).let { it !== ended && it?.playWhenReady == true && it.currentMediaItem?.localConfiguration?.uri == clip } })

        // A rate picked in its submenu shows on the control bar.
        assertTrue(app.until { controls.rateSubmenu.childCount > 0 })
        (0 until controls.rateSubmenu.childCount).map { controls.rateSubmenu.getChildAt(it) as RadioButton }
            .first { it.text == "1.5" }.performClick()
        assertTrue(app.until { bar.z.text.toString() == "1.5x" })

        // The app's config has no logo; one with a logo config shows it. Its next button plays the second item.
        assertEquals(View.GONE, controls.logoView.visibility)
        val second = "${api.url()}/media/clip.wav?item=2"
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf("${api.url()}/media/clip.wav", second)
                .map { PlaylistItem(PlaylistItem.Builder().apply { file = it; title = "Başlık"; description = "Açıklama" }) }
            autostart = true
            h = false
            i = false
            logo = AdConfig("${api.url()}/logo.png", null, "topLeft", true)
        }.build())
        assertTrue(app.until { controls.logoView.visibility == View.VISIBLE && exo(player)?.isPlaying == true })
        // Playing, the center's pause button shows and pauses; on the first item, previous shows disabled and next
        // enabled; paused, the item's title and description stay hidden as the config's flags say.
        assertTrue(app.until { center.D.visibility == View.VISIBLE && center.C.visibility == View.GONE })
        assertTrue(center.H.visibility == View.VISIBLE && center.H.isEnabled && center.I.visibility == View.VISIBLE && !center.I.isEnabled)
        center.D.performClick()
        assertTrue(app.until { exo(player)?.isPlaying == false && center.C.visibility == View.VISIBLE })
        assertTrue(app.until { center.x.text.toString() == "Açıklama" && center.w.text.toString() == "Başlık" })
        assertTrue(center.x.visibility == View.GONE && center.w.visibility == View.GONE)
        center.C.performClick()
        assertTrue(app.until { exo(player)?.playWhenReady == true })
        controls.centerControls.H.performClick()
        assertTrue(app.until { exo(player)?.currentMediaItem?.localConfiguration?.uri.toString() == second })

        // The cast button opens the casting menu with the stand-in devices; a picked one connects.
        controls.centerControls.K.performClick()
        val menu = controls.castingMenu
        assertTrue(app.until { menu.visibility == View.VISIBLE && menu.list.adapter.count == 2 })
        menu.list.performItemClick(null, 0, 0)
        assertTrue(app.until { controls.centerControls.M.text.toString() == "Yayınlanıyor: Salon TV" })
        assertEquals(View.GONE, menu.visibility)

        // Connected, the cast button opens the cast dialog, whose button ends the session.
        controls.centerControls.K.performClick()
        val dialog = ShadowDialog.getLatestDialog() as app.ui.bindings.CastDialog
        dialog.disconnectButton.performClick()
        assertTrue(app.until { controls.centerControls.M.visibility == View.GONE && !dialog.isShowing })
    }
}
