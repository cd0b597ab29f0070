package app.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.events.SourceAttachListener
import app.helper.AppHelpers
import app.player.PlayerBlock
import app.player.PlayerModel
import app.player5.PlayerEventHandler
import com.brivotor.core.domain.model.AdUnitVideo
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Stats
import com.brivotor.core.domain.model.VideoPlayerModel
import events.EventKind
import events.PlaylistItemEvent
import news.detail.pager.PagerPlayer
import player.interaction.MediaSource2
import playback.CenterControlsController

/** The article video block's player (the embedded player, PlayerView2). */
object VideoPlayerUtils {
    /**
     * Plays [video]'s URL at 16:9 across the widget with the player's own controls. It starts
     * paused, is the detail pager's shared player (PagerPlayer), pauses when the pager leaves [index] and is released when the block leaves
     * the screen. The first start sends [stats] once as play_video. The video ad slots ([adUnits]) get no fill:
     * no ad SDK answers here.
     */
    @Composable
    fun play(
        index: Int,
        pagerState: PagerState,
        video: VideoPlayerModel,
        adUnits: AdUnitVideo?,
        stats: Stats? = null,
        config: Config? = null,
    ) {
        val url = video.videoUrl ?: return
        var player by remember(url) { mutableStateOf<PlayerEventHandler?>(null) }
        LaunchedEffect(pagerState.currentPage, player) {
            if (pagerState.currentPage != index) (player?.playerController as CenterControlsController?)?.pause()
        }
        PlayerBlock(url, null, autostart = false, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            player = it
            // The detail pager's shared player is this one now.
            val model = PlayerModel(it).apply { hasSource = true }
            PagerPlayer.player = model
            PagerPlayer.currentUrl.value = url
            var sent = false
            // The first play event sends the stats once.
            it.dispatchEvent(EventKind.PLAY, object : SourceAttachListener {
                override fun attachSource(event: PlaylistItemEvent) {
                    model.status = PlayerModel.PlaybackStatus.PLAYING
                    model.playbackState.value = MediaSource2.PLAYING
                    if (!sent && stats != null) {
                        sent = true
                        AppHelpers.trackStatsEvent(stats, 1)
                    }
                }
            })
        }
    }
}
