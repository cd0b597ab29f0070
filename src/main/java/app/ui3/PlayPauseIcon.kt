/*
 * Draws a full-size player icon that shows the action a tap will take and forwards taps to the
 * player state holder.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.modifier.noRippleClickable
import app.di.DrawableIds
import app.player.PlayerStateHolder

/**
 * Player play/pause icon; shows the pause icon while playing and toggles on tap.
 */
class PlayPauseIcon(val state: PlayerStateHolder) {
    @Composable
    operator fun invoke() {
        val isPlaying = state.isPlaying.value
        // Not playing shows the play icon; playing shows the pause icon.
        val pauseIcon = if (!isPlaying) DrawableIds.ic_player_play else DrawableIds.ic_player_pause
        // A tap toggles playback through setPauseResume, with no ripple.
        Image(
            painter = painterResource(pauseIcon),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(1.0f).noRippleClickable { state.setPauseResume() },
        )
    }
}
