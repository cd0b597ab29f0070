/*
 * Mirrors playback broadcasts into PlayerStateHolder's UI state. Broadcasts with any other action
 * are dropped, and so is any broadcast that arrives while no playlist is loaded.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivotor.core.service.PodcastPlayerManager

/**
 * Receives the "AudioPlayer" broadcasts of PodcastPlayerService and copies the player's playing
 * flag and episode index into PlayerStateHolder.
 */
class AudioPlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != PodcastPlayerManager.ACTION) return
        val current = PlayerStateHolder.currentUiState()
        if (current.playlist == null) return
        // A missing extra falls back to the current value, so a broadcast that carries only the
        // index keeps isPlaying as it was.
        val isPlaying = intent.getBooleanExtra(PodcastPlayerManager.EXTRA_IS_PLAYING, current.isPlaying)
        val index = intent.getIntExtra(PodcastPlayerManager.EXTRA_INDEX, current.currentIndex)
        val updated = current.copy(isPlaying = isPlaying, currentIndex = index)
        if (updated != current) PlayerStateHolder.uiState.value = updated
    }
}
