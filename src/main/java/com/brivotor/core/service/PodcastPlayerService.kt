package com.brivotor.core.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound service that keeps podcast playback tied to a service while the activity plays. Its
 * binder hands out the service itself.
 */
class PodcastPlayerService : Service() {

    inner class PlayerBinder : Binder() {
        val service: PodcastPlayerService get() = this@PodcastPlayerService
    }

    private val binder = PlayerBinder()
    private val playerManager = PodcastPlayerManager(this)

    override fun onBind(intent: Intent?): IBinder = binder

    fun playerManager(): PodcastPlayerManager = playerManager

    override fun onDestroy() {
        playerManager.release()
        super.onDestroy()
    }
}
