package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.player.PlayerModel

/**
 * The one video player the detail pager shares between its pages, and the page content that
 * picks a detail screen by the path's type.
 */
object PagerPlayer {
    /** The player of the video page showing now; null when none is set up. */
    var player: PlayerModel? = null

    /** Link of the video the player holds. */
    val currentUrl: MutableState<String?> = mutableStateOf(null)

    fun release() {
        player?.release()
        player = null
        currentUrl.value = null
    }

    @Composable
    fun PagerContent(path: String, pagerState: PagerState, index: Int, visible: Boolean, title: String) {
        ContentTypeRouter(path, pagerState, index, visible, title).Content()
    }
}
