package story

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * One story's player: an ExoPlayer prepared with the story's media, and whether it has become ready.
 */
class PlayerHolder(context: Context, url: String?) {

    private val readyState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Turns true once the player first reaches STATE_READY, or fails (an image or media that does
     * not load), or has no media: the story then runs for the default duration.
     */
    val isPlayerReady: State<Boolean> get() = readyState

    val player: Player = ExoPlayer.Builder(context).build().apply {
        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) readyState.value = true
            }

            override fun onPlayerError(error: PlaybackException) {
                readyState.value = true
            }
        })
        if (!url.isNullOrEmpty()) {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        } else readyState.value = true
    }

    fun release() {
        player.release()
    }
}
