/*
 * Acts on a video URL based on the PagerPlayer state: it opens the popup player, resumes a ready
 * suspended player, or releases the current one.
 */
package news.detail.pager

import app.helper.AppHelpers
import app.player.PlayerModel
import app.player5.PlayerEventHandler
import app.video.PopupVideoPlayer
import player.interaction.MediaSource2

class PlayOrReloadAction(
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        val player = PagerPlayer.player
        // When there is no pager player, web views for the URL are closed before the popup opens.
        if (player == null) {
            AppHelpers.closeWebViews(url = url)
            PopupVideoPlayer.show(url)
            return
        }
        val interactionSource = player.interactionSource as PlayerEventHandler?
        if (interactionSource != null && interactionSource.playerModel.ready) {
            interactionSource.setPlaybackSuspended(false)
            return
        }
        if (player.hasSource && PagerPlayer.currentUrl.value != null) {
            // The player is released when it is playing or has failed, or when its state is
            // neither BUFFERING nor IDLE; buffering or idle players are left alone.
            if (player.status == PlayerModel.PlaybackStatus.PLAYING || player.status == PlayerModel.PlaybackStatus.ERROR) {
                PagerPlayer.release()
            } else if (player.playbackState.value != MediaSource2.BUFFERING && player.playbackState.value != MediaSource2.IDLE) {
                PagerPlayer.release()
            }
        } else {
            AppHelpers.closeWebViews(url = url)
            // A null result runs the close-and-show path once more
            if (PopupVideoPlayer.show(url) == null) {
                AppHelpers.closeWebViews(url = url)
                PopupVideoPlayer.show(url)
            }
        }
    }
}
