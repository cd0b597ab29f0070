package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.screens.NavArgsManager
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData

/**
 * "jwPlayerScreen/{videoUrl}": the live-stream player. The route argument is the name under which
 * handleExternalLink (LIVE_STREAM) stored the tapped item's ClickItemData; its `external` is the
 * stream URL and its `title` is shown above the player. Nothing is drawn when the name is unknown
 * or the item has no URL.
 */
@Composable
fun JwPlayerScreen(videoUrl: String) {
    NavArgsManager.ResolveArg(videoUrl) { data: ClickItemData? ->
        data?.external?.let { streamUrl -> LiveStreamPlayer(streamUrl, data.title) }
    }
}

/** Plays [streamUrl] (HLS or any format ExoPlayer infers) with the player's own controls. */
@Composable
private fun LiveStreamPlayer(streamUrl: String, title: String) {
    val context = LocalContext.current
    // One player per stream URL; it starts as soon as it is prepared.
    val player = remember(streamUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(streamUrl))
            playWhenReady = true
            prepare()
        }
    }
    // The player is released when the screen leaves composition or the URL changes.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Box(Modifier.fillMaxWidth().padding(DimensionUtils.dp(2f))) {
            Text(
                title,
                modifier = Modifier.align(Alignment.CenterStart).padding(end = DimensionUtils.dp(9f)),
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Closing pops this destination off the main back stack.
            Image(
                painter = painterResource(DrawableIds.svg_common_exit),
                contentDescription = "Kapat",
                modifier = Modifier
                    .size(DimensionUtils.dp(7f))
                    .align(Alignment.CenterEnd)
                    .clickable { App.instance.mainNavController.popBackStack() },
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        AndroidView(
            factory = { PlayerView(it).apply { this.player = player } },
            modifier = Modifier.fillMaxWidth().weight(1f),
            update = { it.player = player }
        )
    }
}
