package app.sound

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.brivotor.core.domain.model.ArticleSound

/**
 * Plays an article's sound ("listen to the article"). Invoking it starts the sound, pauses it, or
 * resumes it; the player is built on first use and freed by [release].
 */
class ArticleSoundHandler(private val context: Context) : (ArticleSound) -> Unit {
    private var player: ExoPlayer? = null
    private var loadedUrl: String? = null

    /** True while the sound plays. */
    val isPlaying: MutableState<Boolean> = mutableStateOf(false)

    override fun invoke(sound: ArticleSound) {
        val url = sound.articleSound
        if (url.isNullOrEmpty()) return
        val exo = player ?: ExoPlayer.Builder(context).build().also { built ->
            built.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                }
            })
            player = built
        }
        if (url != loadedUrl) {
            loadedUrl = url
            exo.setMediaItem(MediaItem.fromUri(url))
            exo.prepare()
            exo.play()
        } else if (exo.isPlaying) {
            exo.pause()
        } else {
            if (exo.playbackState == Player.STATE_ENDED) exo.seekToDefaultPosition()
            exo.play()
        }
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        player?.release()
        player = null
        loadedUrl = null
        isPlaying.value = false
    }
}
