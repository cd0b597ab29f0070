package app.player

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.helper.MetadataCueParsedEvent
import app.media.PlaylistItem

/**
 * Owns the podcast ExoPlayer. The player is built on first use, because the activity that
 * constructs this controller has no base context yet.
 */
class ExoPlayerController(private val context: Context) {

    val player: Player by lazy { ExoPlayer.Builder(context).build() }

    // The bound PodcastPlayerService connection; set and cleared by PodcastServiceSync.
    var podcastConnection: MetadataCueParsedEvent? = null

    // The playlist currently set on the player, so the same list is not loaded twice.
    private var loadedPlaylist: List<PlaylistItem>? = null

    /**
     * Plays item [index] of [playlist]. A new playlist replaces the player's items; the same one
     * only seeks when the index changed or the player was stopped.
     */
    fun play(playlist: List<PlaylistItem>, index: Int) {
        if (playlist.isEmpty()) return
        val start = index.coerceIn(0, playlist.size - 1)
        if (playlist != loadedPlaylist || player.playbackState == Player.STATE_IDLE) {
            loadedPlaylist = playlist
            player.setMediaItems(playlist.map { it.toMediaItem() }, start, 0L)
            player.prepare()
        } else if (player.currentMediaItemIndex != start) {
            player.seekTo(start, 0L)
        }
        player.playWhenReady = true
    }

    fun setPlaying(playing: Boolean) {
        if (!playing) {
            player.pause()
            return
        }
        // A stopped or failed player is prepared again; a finished one starts over.
        when (player.playbackState) {
            Player.STATE_IDLE -> player.prepare()
            Player.STATE_ENDED -> player.seekToDefaultPosition()
        }
        player.play()
    }

    /** Forgets the loaded playlist and empties the player. */
    fun reset() {
        loadedPlaylist = null
        player.clearMediaItems()
    }

    private fun PlaylistItem.toMediaItem(): MediaItem =
        MediaItem.Builder()
            .setUri(mediaUrl(external))
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setArtist(description)
                    .setArtworkUri(if (image.isEmpty()) null else Uri.parse(image))
                    .build()
            )
            .build()

    companion object {
        /** The audio URL inside an episode link: any link prefix before "http(s)://" is dropped. */
        fun mediaUrl(external: String): String {
            val start = Regex("https?://").find(external)?.range?.first ?: 0
            return external.substring(start)
        }
    }
}
