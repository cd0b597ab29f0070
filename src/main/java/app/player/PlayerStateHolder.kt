/*
 * Holds one global Compose state for the podcast player and draws the mini-player from it.
 * PlayerBar reads uiState on each recomposition and clamps the index into the playlist. Two
 * LaunchedEffects then push changes to the ExoPlayerController: a new playlist or index starts
 * playback and marks isPlaying, and each change of isPlaying calls setPlaying. The buttons and
 * setPauseResume only write new copies of the state. The recomposition that follows is what
 * reaches the controller. The state property and both current functions read or expose the same
 * uiState.
 */
package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.DrawableIds
import app.media.PlaylistItem
import app.ui3.PlayPauseIcon
import app.ui.theme.ThemeLocals
import coil.compose.AsyncImage

/**
 * Podcast player state. A non-null playlist shows the mini-player sheet; `currentIndex` is the
 * episode being played and `isPlaying` whether it should play.
 */
data class PlayerUiState(
    val isPlaying: Boolean = false,
    val currentIndex: Int = 0,
    val playlist: List<PlaylistItem>? = null,
)

/**
 * A single shared holder, so a write from any caller recomposes every PlayerBar that reads
 * uiState.
 */
object PlayerStateHolder {

    /**
     * Changed only by assigning a copy of the immutable data class, so Compose always sees a new
     * value.
     */
    val uiState: MutableState<PlayerUiState> = mutableStateOf(PlayerUiState())

    // AppHelpers uses these shorter names for the same state.
    val state: MutableState<PlayerUiState> get() = uiState

    fun currentUiState(): PlayerUiState = uiState.value

    fun current(): PlayerUiState = currentUiState()

    /** Whether the current episode plays (what PlayPauseIcon shows). */
    val isPlaying: State<Boolean> = derivedStateOf { uiState.value.isPlaying }

    /** Pauses a playing episode, resumes a paused one. */
    fun setPauseResume() {
        // Flips the flag from the current value; the effect keyed on isPlaying in PlayerBar then
        // passes it to the controller.
        uiState.value = currentUiState().copy(isPlaying = !currentUiState().isPlaying)
    }

    /**
     * The mini-player: artwork, title and description of the current episode, with previous,
     * play/pause and next. It hands the state to [exoPlayerController]; the player's own changes
     * come back through the "AudioPlayer" broadcast.
     */
    @Composable
    fun PlayerBar(exoPlayerController: ExoPlayerController) {
        // Reading uiState.value here subscribes this composable, so any write to it recomposes the
        // bar.
        val state = uiState.value
        // No playlist, or an empty one, draws nothing. That hides the mini-player and guarantees
        // size - 1 is at least 0 for the clamp below.
        val playlist = state.playlist ?: return
        if (playlist.isEmpty()) return
        // Clamps a stale index without storing it: with 3 items an index of 5 becomes 2, and -1
        // becomes 0.
        val index = state.currentIndex.coerceIn(0, playlist.size - 1)
        val item = playlist[index]

        // A new playlist or episode starts playing.
        LaunchedEffect(playlist, index) {
            exoPlayerController.play(playlist, index)
            // Writes only when needed, so a state that is already playing causes no extra
            // recomposition.
            if (!currentUiState().isPlaying) {
                uiState.value = currentUiState().copy(isPlaying = true)
            }
        }
        // Also runs on first composition, so the controller starts with the stored flag.
        LaunchedEffect(state.isPlaying) {
            exoPlayerController.setPlaying(state.isPlaying)
        }

        val colors = ThemeLocals.appColors.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AsyncImage(
                model = item.image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(44.dp)
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.title,
                    color = colors.textColor,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = item.description,
                    color = colors.secondaryText,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Prev is disabled at index 0. A tap writes the clamped index minus one, and the first
            // effect then plays that episode.
            PlayerButton(DrawableIds.small_player_prev, enabled = index > 0) {
                uiState.value = currentUiState().copy(currentIndex = index - 1)
            }
            // The 32 dp box with 4 dp padding matches PlayerButton's size, so the three controls
            // line up.
            Box(Modifier.size(32.dp).padding(4.dp)) { PlayPauseIcon(this@PlayerStateHolder)() }
            // With 3 items, next is enabled at indices 0 and 1 and disabled at 2.
            PlayerButton(DrawableIds.small_player_next, enabled = index < playlist.size - 1) {
                uiState.value = currentUiState().copy(currentIndex = index + 1)
            }
        }
    }

    /**
     * A disabled button keeps its place but ignores clicks and takes the disabledIcon tint.
     */
    @Composable
    private fun PlayerButton(icon: Int, enabled: Boolean = true, onClick: () -> Unit) {
        val colors = ThemeLocals.appColors.current
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(if (enabled) colors.textColor else colors.disabledIcon),
            modifier = Modifier
                .size(32.dp)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(4.dp)
        )
    }
}
