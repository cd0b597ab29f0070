/*
 * Keeps the podcast playback service in step with the playlist. With no playlist it tears the
 * connection down; with one it creates and binds the connection once. The activity's connection
 * field is the shared state: a non-null value marks that binding and receiver registration were
 * done, so both branches check it before binding or unregistering.
 */
package com.brivotor.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import app.helper.MetadataCueParsedEvent
import app.player.PlayerStateHolder
import com.brivotor.core.service.PodcastPlayerService

suspend fun PodcastServiceSync(mainActivity: MainActivity) {
    val currentEpisode = PlayerStateHolder.currentUiState().playlist

    if (currentEpisode == null) {
        // 🔹 PODCAST OYNMUYORSA -> Service'i sil
        if (mainActivity.podcastConnection != null) {
            mainActivity.unregisterReceiver(mainActivity.audioPlayerReceiver)
            mainActivity.podcastConnection?.let { connection ->
                connection.service?.playerManager()?.release()
                connection.context.unbindService(connection.serviceConnection)
            }
        }
        mainActivity.podcastConnection = null
        mainActivity.exoPlayerController().player.stop()
    } else {
        // 🔹 PODCAST OYNUYORSA -> Service'in hayatta olduğundan ve Activity ile bağlı olduğundan emin ol
        if (mainActivity.podcastConnection == null) {
            val exoPlayerController = mainActivity.exoPlayerController()
            mainActivity.podcastConnection = MetadataCueParsedEvent(mainActivity, exoPlayerController)

            // Service'i MainActivity'ye bağla
            mainActivity.exoPlayerController().podcastConnection = mainActivity.podcastConnection
            mainActivity.podcastConnection?.let { connection ->
                val intent = Intent(connection.context, PodcastPlayerService::class.java)
                connection.context.bindService(intent, connection.serviceConnection, Context.BIND_AUTO_CREATE)
            }

            // Receiver'ı kaydet
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED keeps this receiver from getting broadcasts sent by other
                // apps.
                ContextCompat.registerReceiver(mainActivity, mainActivity.audioPlayerReceiver, IntentFilter("AudioPlayer"), ContextCompat.RECEIVER_NOT_EXPORTED)
            } else {
                mainActivity.registerReceiver(mainActivity.audioPlayerReceiver, IntentFilter("AudioPlayer"))
            }
        }
    }
}
