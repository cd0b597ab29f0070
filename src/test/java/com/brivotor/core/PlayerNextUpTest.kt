package com.brivotor.core

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Format
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/**
 * The player screen's audio-track submenu, next-up prompt (shown, then closed) and playlist overlay. No start of the app gives the
 * player more than one item, so the prompt and the overlay are tried with a two-item playlist handed to the screen's player through
 * its own config call.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerNextUpTest {
    @Test
    fun aPickedAudioTrackReachesTheProviderAndTheNextUpPromptNamesTheNextItem() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        val player = app.playingLiveStream()
        val controls = player.controlsHolder

        // The provider reports two audio tracks: the settings menu's audio entry, hidden while there is nothing to pick,
        // shows, and the audio-track submenu checks the current track; in the menu's panel the captions list stands under
        // it. The one picked in the submenu becomes the provider's.
        val tracks = provider(player).trackSelector
        assertEquals(View.GONE, controls.menuView.l.visibility)
        tracks.setAudioTracks(arrayListOf(Format.Builder().setLabel("Türkçe").build(), Format.Builder().setLabel("English").build()))
        assertTrue(app.until { controls.audioSubmenu.childCount == 2 && controls.menuView.l.visibility == View.VISIBLE })
        assertTrue((controls.audioSubmenu.getChildAt(0) as RadioButton).isChecked)
        val captionsLabel = controls.menuView.findViewById<View>(ic.d.menu_submenu_caption_text)!!
        assertEquals(ic.d.submenu_audiotracks_view, (captionsLabel.layoutParams as ConstraintLayout.LayoutParams).topToBottom)
        (controls.audioSubmenu.getChildAt(1) as RadioButton).performClick()
        assertTrue(app.until { tracks.selectedTracks[1] == 1 })

        // Near the end of the first of two items (the two-second clip is all within the last ten seconds), the prompt
        // shows with the next item's title.
        val file = player.playerModel.config.playlist[0].file
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf("Bir", "İki").map { PlaylistItem(PlaylistItem.Builder().apply { this.file = file; title = it }) }
            autostart = true
        }.build())
        assertTrue(app.until { controls.nextUp.visibility == View.VISIBLE })
        assertEquals("İki", controls.nextUp.d_3.text.toString())
        assertTrue(controls.nextUp.f.text.matches(Regex("Sıradaki(: \\d+)?")))

        // It hides while the config turns it off (its model's enabled flag) and shows again when on; its close button
        // hides it.
        controls.nextUp.h.updateState(false)
        assertEquals(View.GONE, controls.nextUp.visibility)
        controls.nextUp.h.updateState(true)
        assertEquals(View.VISIBLE, controls.nextUp.visibility)
        controls.nextUp.closeButton.performClick()
        assertEquals(View.GONE, controls.nextUp.visibility)

        // The playlist overlay (opened by its model: no control opens it) lists both items, the one playing marked (texts()
        // lays the screen out); it hides while the config turns it off.
        val list = controls.playlistView.x
        controls.playlistView.u.setVisible(true)
        assertTrue(app.until { app.texts().isNotEmpty() && (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } == listOf("Bir", "İki") })
        assertTrue(app.until { (0 until 2).map { list.getChildAt(it).isActivated } == List(2) { it == controls.playlistView.u.currentIndex.value } })
        controls.playlistView.u.updateState(false)
        assertEquals(View.GONE, controls.playlistView.visibility)
    }
}
