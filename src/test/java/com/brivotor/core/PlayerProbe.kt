package com.brivotor.core

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.helper.AppHelpers
import app.player.PlayerView2
import app.player4.PlayerSession
import app.player5.PlayerEventHandler
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.longtailvideo.jwplayer.f.g_2
import jsbridge.PlayerBridge
import org.junit.Assert.assertTrue
import provider.ExoPlaybackController

// The embedded player as the tests reach it: the player of the player view on screen, its media provider and the
// provider's ExoPlayer; and the stand-in's page of player links.

internal fun AppRun.player(): PlayerEventHandler {
    assertTrue(until { views(PlayerView2::class.java).any { it.player != null } })
    return views(PlayerView2::class.java).first { it.player != null }.player as PlayerEventHandler
}

// The web core holds the provider's bridge; the provider holds the ExoPlayer session.
internal fun provider(player: PlayerEventHandler): ExoPlaybackController {
    val bridges = g_2::class.java.getDeclaredField("providers").apply { isAccessible = true }
    return ((bridges.get(player.adsManager.player) as Map<*, *>).values.first() as PlayerBridge).provider as ExoPlaybackController
}

internal fun exo(player: PlayerEventHandler): ExoPlayer? = (provider(player).player as PlayerSession?)?.exoPlayer

// Playing, or played to its end: the two-second clip can play through between two frames here.
internal fun ExoPlayer.plays() = playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)

internal fun openLinks(app: AppRun) {
    assertTrue(app.until { app.route() == "home/{external}" })
    AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/canli"))
    assertTrue(app.until { "Canlı yayın" in app.texts() })
}


// The stand-in's live stream opened from its link on the player screen, playing (or played to its end, when [ended]
// will do): its player.
internal fun AppRun.playingLiveStream(ended: Boolean = false): PlayerEventHandler {
    openLinks(this)
    click("Canlı yayın")
    val player = player()
    assertTrue(until { exo(player)?.run { if (ended) plays() else isPlaying } == true })
    return player
}
