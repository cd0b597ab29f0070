/*
 * Sets up a bare activity, runs the main looper until a PlayerView2 player is handed over, then
 * sends an "adImpression" event straight to the handler registered for AdEventType. The
 * impression's verificationNotExecuted URL carries [REASON]. The test expects exactly one request
 * at the local API, with the reason filled in as 2.
 */
package com.brivotor.core

import android.os.Looper
import androidx.activity.ComponentActivity
import app.player.PlayerView2
import app.player5.PlayerEventHandler
import com.longtailvideo.jwplayer.f.g_2
import events.AdEventType
import handlers.EventHandler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.NewsApiStandIn

/** A player's ad impression sends the ad's OMID verificationNotExecuted report with its reason, as no OMID session runs. */
@RunWith(RobolectricTestRunner::class)
class OmidStarterTest {
    private val api = NewsApiStandIn.start()

    @After
    fun stop() = api.close()

    @Test
    fun adImpressionReportsVerificationNotSupported() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var player: PlayerEventHandler? = null
        // `player` is read with !! after the looper runs, so the callback has to fire from queued
        // main-thread work that idle() runs.
        PlayerView2(activity).whenReady(activity, activity) { player = it as PlayerEventHandler }
        shadowOf(Looper.getMainLooper()).idle()
        // The core's ad plugin reports the impression to the ad group's handler, as it would from the page.
        val handlers = g_2::class.java.getDeclaredField("handlers").apply { isAccessible = true }
        // Reads the private "handlers" list by reflection and picks the first handler whose
        // eventTypes is AdEventType; first() throws if no handler matches.
        val ads = (handlers.get(player!!.adsManager.player) as List<*>).map { it as EventHandler<*> }.first { it.eventTypes == AdEventType::class.java }
        val impression = JSONObject().put("adposition", "pre").put("client", "vast")
            .put("verificationNotExecuted", JSONArray().put(api.url() + "/tracking/omid?r=[REASON]"))
        ads.onEvent("adImpression", impression.toString())
        val end = System.currentTimeMillis() + 30000
        // idleFor moves the main looper's clock forward by 20 ms and runs any tasks that come due,
        // so queued work keeps going during the wait, which is capped at 30 s of wall time.
        while (api.trackingReports().isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // The list must hold exactly this one request, with [REASON] filled in as 2.
        assertEquals(listOf("omid?r=2"), api.trackingReports())
    }
}
