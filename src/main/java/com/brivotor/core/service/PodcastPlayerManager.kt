package com.brivotor.core.service

import android.content.Context
import android.content.Intent
import androidx.media3.common.Player

/**
 * Watches the podcast player for the service and broadcasts its state as the "AudioPlayer"
 * action, only to this app.
 */
class PodcastPlayerManager(private val context: Context) {

    private var player: Player? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_MEDIA_ITEM_TRANSITION
                )
            ) {
                broadcast(player)
            }
        }
    }

    fun attach(player: Player) {
        if (this.player === player) return
        release()
        this.player = player
        player.addListener(listener)
    }

    /** Stops watching the player; the player itself belongs to the activity's controller. */
    fun release() {
        player?.removeListener(listener)
        player = null
    }

    private fun broadcast(player: Player) {
        // playWhenReady keeps "playing" during buffering; a finished or stopped player is not playing.
        val playing = player.playWhenReady &&
            player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE
        context.sendBroadcast(
            Intent(ACTION)
                .setPackage(context.packageName)
                .putExtra(EXTRA_IS_PLAYING, playing)
                .putExtra(EXTRA_INDEX, player.currentMediaItemIndex)
                .putExtra(EXTRA_STATE, player.playbackState)
        )
    }

    companion object {
        const val ACTION = "AudioPlayer"
        const val EXTRA_IS_PLAYING = "isPlaying"
        const val EXTRA_INDEX = "currentIndex"
        const val EXTRA_STATE = "playbackState"
    }
}
