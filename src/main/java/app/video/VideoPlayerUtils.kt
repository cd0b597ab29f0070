package app.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.helper.AppHelpers
import com.brivotor.core.domain.model.AdUnitVideo
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Stats
import com.brivotor.core.domain.model.VideoPlayerModel

/** The article video block's player (Media3 ExoPlayer in a PlayerView). */
object VideoPlayerUtils {
    /**
     * Plays [video]'s URL at 16:9 across the widget with the player's own controls. It starts
     * paused, pauses when the detail pager leaves [index] and is released when the block leaves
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
        val context = LocalContext.current
        val player = remember(url) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
        }
        DisposableEffect(player) {
            var sent = false
            val listener = object : androidx.media3.common.Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying && !sent && stats != null) {
                        sent = true
                        AppHelpers.trackStatsEvent(stats, 1)
                    }
                }
            }
            player.addListener(listener)
            onDispose {
                player.removeListener(listener)
                player.release()
            }
        }
        LaunchedEffect(pagerState.currentPage) {
            if (pagerState.currentPage != index) player.pause()
        }
        AndroidView(
            factory = { PlayerView(it).apply { this.player = player } },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            update = { it.player = player }
        )
    }
}
