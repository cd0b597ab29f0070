package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import player.interaction.InteractionSource
import player.interaction.MediaSource2

/**
 * State of the video player of a detail page: what the pager reads to resume, reload or release
 * it. The player itself fills these in.
 */
class PlayerModel(
    /** The player's event handler, once it is set up. */
    var interactionSource: InteractionSource? = null,
) {
    enum class PlaybackStatus { IDLE, PLAYING, ERROR }

    /** Whether a media source (a playlist) was handed to the player. */
    var hasSource: Boolean = false
    var status: PlaybackStatus = PlaybackStatus.IDLE
    val playbackState: MutableState<MediaSource2> = mutableStateOf(MediaSource2.IDLE)

    /** Set while the player is attached; cleared by [release]. */
    private var active: Boolean = true

    fun isActive(): Boolean = active

    fun release() {
        active = false
        hasSource = false
        status = PlaybackStatus.IDLE
        playbackState.value = MediaSource2.IDLE
        interactionSource = null
    }
}
