package com.brivotor.core

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.player.PlayerView2
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import json.QualityLevelJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/**
 * The player screen's controls: the settings submenus' choices reach the media provider (the quality submenu opened from
 * the settings button and menu); a stream error shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    private fun RadioGroup.check(label: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.first { it.text == label }.performClick()

    @Test
    fun rateQualityAndCaptionsReachTheProviderAndAStreamErrorShowsItsCode() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        val player = app.playingLiveStream()
        val controls = player.controlsHolder

        // A playback rate picked in its submenu reaches ExoPlayer.
        assertTrue(app.until { controls.rateSubmenu.childCount > 0 })
        controls.rateSubmenu.check("1.5")
        assertTrue(app.until { exo(player)!!.playbackParameters.speed == 1.5f })

        // The provider reports two quality levels; the settings button opens the menu, its quality entry the quality
        // submenu, and the level picked there becomes the provider's track.
        val tracks = provider(player).trackSelector
        val levels = listOf("720p", "360p").mapIndexed { i, label ->
            QualityLevel(QualityLevel.b_2().apply { a = i; b = i; c = 2000 - 1000 * i; d = label })
        }
        tracks.qualityLevels.addAll(levels)
        tracks.webEvents.sendQualityLevels(tracks.playerId, QualityLevelJson.toJson(levels))
        assertTrue(app.until { controls.qualitySubmenu.childCount == 2 })
        controls.controlbar.G.performClick()
        assertTrue(app.until { controls.menuView.visibility == View.VISIBLE })
        controls.menuView.j.performClick()
        assertTrue(app.until { controls.qualitySubmenu.visibility == View.VISIBLE })
        controls.qualitySubmenu.check("360p")
        assertTrue(app.until { tracks.selectedTracks[0] == 1 })

        // The provider lists a caption track besides "off"; the one picked in the captions submenu becomes the provider's.
        provider(player).javascriptBridge.a.a("playerInstance.trigger('captionsList', " +
            """{"tracks":[{"id":"off","label":"Kapalı"},{"id":"tr","label":"Türkçe","kind":"captions"}],"track":0});""", true, true)
        assertTrue(app.until { controls.captionsSubmenu.childCount == 2 })
        controls.captionsSubmenu.check("Türkçe")
        assertTrue(app.until { tracks.captions.selectedIndex == 1 })

        // A stream that answers 404 shows the error view with the provider's code.
        App.instance.mainNavController.popBackStack()
        app.click("Kesik yayın")
        assertTrue(app.until { app.views(PlayerView2::class.java).any { it.player != null && it.player !== player } })
        val errorView = app.player().controlsHolder.errorView
        assertTrue(app.until { errorView.visibility == View.VISIBLE })
        assertTrue(errorView.v.text.toString(), "271404" in errorView.v.text)
    }
}
