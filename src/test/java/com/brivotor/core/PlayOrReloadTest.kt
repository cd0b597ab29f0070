package com.brivotor.core

import app.helper.AppHelpers
import app.player.PlayerView2
import app.player5.PlayerEventHandler
import app.video.PopupVideoPlayer
import com.brivotor.core.domain.cellmodel.ClickItemData
import news.detail.pager.PagerPlayer
import news.detail.pager.PlayOrReloadAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The detail pager's play-or-reload: it resumes the pager's ready player; with no pager player the video plays in the popup dialog. */
@RunWith(RobolectricTestRunner::class)
class PlayOrReloadTest {
    @Test
    fun resumesThePagerPlayerElsePlaysInThePopup() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "VIDEO:1"))
        assertTrue(app.until { "Video: haber başlığı 1" in app.texts() })
        val block = app.player()
        // The control bar tells the web core it is shown (the core reports it back: the player is ready).
        block.adsManager.player.a("playerInstance.trigger('controlbarVisibility', {\"visible\":true});", true, true)
        assertTrue(app.until { PagerPlayer.currentUrl.value != null && block.playerModel.ready })
        val url = PagerPlayer.currentUrl.value!!
        block.setPlaybackSuspended(true)
        PlayOrReloadAction(url)()
        assertFalse(block.playerState.suspended)

        // The pager's player released: the action plays the video in the popup dialog.
        PagerPlayer.release()
        PlayOrReloadAction(url)()
        assertTrue(app.until {
            app.views(PlayerView2::class.java).any { it.player != null && it.player !== block && exo(it.player as PlayerEventHandler)?.plays() == true }
        })
        assertEquals(url, PopupVideoPlayer.videoId.value)
    }
}
