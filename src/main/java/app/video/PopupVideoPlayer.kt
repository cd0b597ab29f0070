package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import app.player.PlayerBlock

/**
 * The popup video player's entry point: the link's video (its URL) and the dialog that plays it over the
 * screens; dismissing the dialog releases the player.
 */
object PopupVideoPlayer {
    val videoId: MutableState<String?> = mutableStateOf(null)

    fun show(id: String) {
        videoId.value = id
    }

    @Composable
    fun Content() {
        val url = videoId.value ?: return
        Dialog(onDismissRequest = { videoId.value = null }) {
            PlayerBlock(url, null, autostart = true,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black))
        }
    }
}
