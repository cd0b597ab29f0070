/*
 * An object and an integer selector let one Runnable class carry many different deferred actions.
 * run picks the action by type, casts target to the class that action expects, and performs it.
 * Branch 1 builds a DAI ad player from a factory's fields and stores it back on that factory. If
 * the target's class doesn't match its selector, run throws ClassCastException, not the
 * constructor.
 */
package tasks

import app.tasks.AnalyticsEventTask
import app.tasks.PlaylistCompleteEvent

import android.webkit.WebView

import app.player2.PlaybackSession

import com.applovin.impl.mg_2
import com.applovin.impl.sg_2
import com.chartboost.sdk.impl.o9_2
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.ironsource.ij_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.o3_2
import com.ironsource.zj_2

import io.appmetrica.analytics.impl.i1_2

import java.util.ArrayList

import ads.dai.DaiAdPlayer
import ads.dai.DaiAdSettings
import ads.dai.DaiPlayerFactory
import ads.dai.DaiStreamPlayer

import app.player4.ExoPlaybackController
import app.player5.InteractionRegistry

import player.interaction.InteractionSource

import updates.PendingUpdater

/** Runs one of several deferred actions on [target], chosen by [type]. */
class DispatchTask(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            // One event time is read and used for both the sent event and its task, so both carry
            // the same timestamp. Listeners are released only after the send.
            0 -> (target as AnalyticsCollector).let {
                val eventTime = it.currentEventTime()
                it.sendEvent(eventTime, 1028, AnalyticsEventTask(eventTime, 10))
                it.listeners.release()
            }
            1 -> (target as DaiPlayerFactory).let {
                val handle = it.adRegistry as InteractionRegistry
                // Adds one null placeholder per interaction source, so decoders matches the size
                // of handle.sources, e.g. three sources give [null, null, null].
                val decoders = ArrayList<Any?>()

                for (source in handle.sources as ArrayList<InteractionSource>)
                    decoders.add(null)

                val imaSettings: ImaSdkSettings = it.imaSdkSettings
                // The same callback instance goes to both the stream player and the ad player, so
                // both report through one object.
                val callback = PlaylistCompleteEvent(11)
                val streamPlayer = DaiStreamPlayer(
                    ArrayList<Any?>(),
                    callback,
                    it.adsState,
                    it.playlistEventHandler,
                    it.playbackEventHandler,
                    it.eventRouter
                )
                val sdkFactory = ImaSdkFactory.getInstance()
                val settings = DaiAdSettings(it.playerConfig).apply {
                    enabled = true
                    debug = false
                    label = ""
                }

                val renderer = DaiAdPlayer(
                    it.context,
                    it.lifecycleDispatcher,
                    streamPlayer,
                    callback,
                    it.playbackController,
                    it.playbackEventHandler,
                    it.playlistEventHandler,
                    it.seekEventHandler,
                    it.container,
                    decoders,
                    imaSettings,
                    settings,
                    sdkFactory
                )
                // Only this assignment makes the new player visible on the factory.
                it.adPlayer = renderer
            }
            2 -> (target as PlaybackSession).released = true
            3 -> mg_2.g(target as mg_2)
            4 -> (target as WebView).destroy()
            5 -> sg_2.k(target as sg_2)
            6 -> o3_2.e(target as ij_2)
            7 -> zj_2.l(target as zj_2)
            8 -> (target as i1_2).e()
            9 -> (target as ExoPlaybackController).resetTextView()
            10 -> o9_2.a(target as o9_2)
            11 -> TestSuiteActivity.d(target as TestSuiteActivity)
            else -> (target as PendingUpdater).let {
                // Reached for any type outside 0 through 11, including negatives. The update runs
                // only while pending is true, and the flag is cleared either way, so a second run
                // does nothing.
                if (it.pending) it.update(it.state, true)
                it.pending = false
            }
        }
    }
}
