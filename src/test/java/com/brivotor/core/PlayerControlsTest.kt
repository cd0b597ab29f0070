package com.brivotor.core

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import app.player.PlayerView2
import captions.CaptionKind
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import json.QualityLevelJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.interaction.PlaybackState
import stubs.api.NewsApiStandIn

/**
 * The player screen's controls: the settings submenus' choices reach the media provider (the quality and rate submenus
 * opened from the settings button and menu, which a pick closes); a stream error shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    private fun RadioGroup.check(label: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.first { it.text == label }.performClick()

    @Test
    fun rateQualityAndCaptionsReachTheProviderAndAStreamErrorShowsItsCode() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        val player = app.playingLiveStream()
        val controls = player.controlsHolder

        // The provider reports two quality levels; the settings button opens the menu, its quality entry the quality
        // submenu, and the level picked there becomes the provider's track.
        val tracks = provider(player).trackSelector
        val levels = listOf("720p", "360p").mapIndexed { i, label ->
            QualityLevel(QualityLevel.b_2().apply { a = i; b = i; c = 2000 - 1000 * i; d = label })
        }
        tracks.qualityLevels.addAll(levels)
        tracks.webEvents.sendQualityLevels(tracks.playerId, QualityLevelJson.toJson(levels))
        assertTrue(app.until { controls.qualitySubmenu.childCount == 2 && controls.rateSubmenu.childCount > 0 })
        player.seek(0.0)
        assertTrue(app.until { player.playerModel.state == PlaybackState.PLAYING })
        controls.controlbar.G.performClick()
        assertTrue(app.until { controls.menuView.visibility == View.VISIBLE && !exo(player)!!.playWhenReady })
        // The 2 s clip may have reached its end as the menu paused it (the core would then replay it on resume): back to
        // its start, paused.
        player.seek(0.0)
        assertTrue(app.until { exo(player)!!.playbackState == Player.STATE_READY })
        controls.menuView.j.performClick()
        assertTrue(app.until { controls.qualitySubmenu.visibility == View.VISIBLE })
        controls.qualitySubmenu.check("360p")
        assertTrue(app.until { tracks.selectedTracks[0] == 1 })
        // The pick closes the menu with its submenu, and the item plays on.
        assertTrue(app.until { !controls.menuView.isShown && !controls.qualitySubmenu.isShown && exo(player)!!.playWhenReady })

        // Reopened, the menu shows its entries, with the current level and rate; a playback rate picked in its submenu
        // (Hız) reaches ExoPlayer and closes the menu too.
        controls.controlbar.G.performClick()
        assertTrue(app.until { controls.menuView.j.isShown && !controls.qualitySubmenu.isShown })
        assertEquals(listOf("Kalite: 360p", "Hız: 1.0"), listOf(controls.menuView.j.text.toString(), controls.menuView.m.text.toString()))
        controls.menuView.m.performClick()
        controls.rateSubmenu.check("1.5")
        assertTrue(app.until { exo(player)!!.playbackParameters.speed == 1.5f && !controls.menuView.isShown })

        // An item's sideloaded caption track is listed besides "off"; picked in the captions submenu, its cue shows on the
        // subtitle view once the player seeks into it (the clip plays through at once here), and the item plays to its end.
        val media = "${api.url()}/media"
        player.applyConfig(PlayerConfig.Builder().apply {
            playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply {
                file = "$media/clip.wav?item=2"
                this.tracks = listOf(Caption(Caption.Builder().apply { id = "$media/captions.vtt"; kind = CaptionKind.CAPTIONS; label = "Türkçe" }))
            }))
            autostart = true
        }.build())
        assertTrue(app.until { controls.captionsSubmenu.childCount == 2 })
        controls.captionsSubmenu.check("Türkçe")
        player.seek(1.5)
        val subtitles = app.views(SubtitleView::class.java).single()
        val cues = SubtitleView::class.java.getDeclaredField("cues").apply { isAccessible = true }
        assertTrue(app.until { subtitles.isShown && (cues.get(subtitles) as List<*>?).orEmpty().any { (it as Cue).text.toString() == "Görüşürüz" } })
        assertTrue(app.until { exo(player)!!.playbackState == Player.STATE_ENDED })
        assertTrue(exo(player)!!.playerError == null && controls.errorView.visibility != View.VISIBLE)

        // A stream that answers 404 shows the error view with the provider's code.
        App.instance.mainNavController.popBackStack()
        app.click("Kesik yayın")
        assertTrue(app.until { app.views(PlayerView2::class.java).any { it.player != null && it.player !== player } })
        val errorView = app.player().controlsHolder.errorView
        assertTrue(app.until { errorView.visibility == View.VISIBLE })
        assertTrue(errorView.v.text.toString(), "271404" in errorView.v.text)
    }
}
