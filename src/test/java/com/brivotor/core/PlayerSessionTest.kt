package com.brivotor.core

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.test.core.app.ApplicationProvider
import app.player4.AnalyticsAdapter
import app.player4.PlayerBinding
import app.player4.PlayerSession
import callbacks.PlayerStateListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.NewsApiStandIn

/** A session plays the stand-in's media through its binding's listeners, and a 404 reaches them as an error with its code. */
@RunWith(RobolectricTestRunner::class)
class PlayerSessionTest {
    private val api = NewsApiStandIn.start()
    /**
     * Each entry is one playWhenReady and playbackState pair, in the order the binding reported
     * them.
     */
    private val states = mutableListOf<Pair<Boolean, Int>>()
    private val errors = mutableListOf<Exception>()

    @After
    fun stop() = api.close()

    /**
     * Prepares the item without starting it, so a test must call setPlayWhenReady itself.
     */
    private fun session(path: String): PlayerSession {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val selector = DefaultTrackSelector(context)
        val player = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).setTrackSelector(selector).build()
        val session = PlayerSession(player, PlayerBinding(player, AnalyticsAdapter(null)), selector)
        session.binding.stateListeners.add(object : PlayerStateListener {
            override fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
                states += playWhenReady to playbackState
            }

            override fun onPlayerError(exception: Exception) {
                errors += exception
            }
        })
        player.setMediaItem(MediaItem.fromUri(api.url() + path))
        player.prepare()
        return session
    }

    /**
     * Returns silently after 30 s, so each caller asserts on its own afterwards. Each round
     * advances the main looper 100 ms of shadow time, then sleeps so ExoPlayer's own threads can
     * load.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun playPauseAndSeekReachTheListeners() {
        val session = session("/media/clip.wav")
        session.setPlayWhenReady(true)
        runUntil { (true to Player.STATE_READY) in states }
        assertTrue(states.toString(), (true to Player.STATE_READY) in states)
        assertEquals(1, session.getFormats(1).size)
        assertEquals(0, session.getFormats(0).size)
        assertEquals(2000L, session.duration)
        session.setPlayWhenReady(false)
        // Checked without running the looper, so the binding must report the pause at once.
        assertEquals(false to Player.STATE_READY, states.last())
        session.exoPlayer.seekTo(1500)
        // Waits until loading stops too, so the position read is the settled seek target.
        runUntil { session.player.playbackState == Player.STATE_READY && !session.player.isLoading }
        assertEquals(1500L, session.player.currentPosition)
    }

    @Test
    fun notFoundReachesTheErrorListenerWithItsCode() {
        session("/media/missing.wav").setPlayWhenReady(true)
        runUntil { errors.isNotEmpty() }
        // Walks the cause chain, because the reported exception wraps the HTTP error.
        var cause: Throwable? = errors.firstOrNull()
        while (cause != null && cause !is HttpDataSource.InvalidResponseCodeException) cause = cause.cause
        assertEquals(404, (cause as HttpDataSource.InvalidResponseCodeException).responseCode)
    }
}
