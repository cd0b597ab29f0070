package app.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The popup video player's entry point. Only the request is kept here: the id of the video to
 * show; the player that shows it belongs to the video area.
 */
object PopupVideoPlayer {
    val videoId: MutableState<String?> = mutableStateOf(null)

    fun show(id: String) {
        videoId.value = id
    }
}
