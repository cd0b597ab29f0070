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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.player5.PlayerEventHandler
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.screens.NavArgsManager
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem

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
        PlayerBlock(streamUrl, title, autostart = true, modifier = Modifier.fillMaxWidth().weight(1f))
    }
}

/**
 * The embedded player (PlayerView2) playing [url]: the view gets its player through whenReady and hands it a
 * one-item playlist; [onPlayer] hears the player once it is set up. The player lives on its own lifecycle, which
 * follows the host's and ends (ON_DESTROY: the provider and the ExoPlayer owner release) when the block leaves.
 */
@Composable
fun PlayerBlock(
    url: String,
    title: String?,
    autostart: Boolean,
    modifier: Modifier,
    onPlayer: (PlayerEventHandler) -> Unit = {},
) {
    val context = LocalContext.current
    val host = LocalLifecycleOwner.current
    val view = remember(url) { PlayerView2(context) }
    DisposableEffect(view, host) {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val follow = LifecycleEventObserver { _, _ -> owner.lifecycle.currentState = host.lifecycle.currentState }
        host.lifecycle.addObserver(follow)
        view.whenReady(context, owner) { player ->
            player as PlayerEventHandler
            player.applyConfig(PlayerConfig.Builder().apply {
                playlist = listOf(PlaylistItem(PlaylistItem.Builder().apply { file = url; this.title = title }))
                this.autostart = autostart
            }.build())
            onPlayer(player)
        }
        onDispose {
            host.lifecycle.removeObserver(follow)
            owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        }
    }
    AndroidView(factory = { view }, modifier = modifier)
}
