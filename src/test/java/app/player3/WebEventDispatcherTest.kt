/*
 * Wires a web core to a playback event handler, registered as a JavaScript interface over two item
 * buses. Plays are counted on the first bus and errors are collected on the second. A provider's
 * state and an error then go through a WebEventDispatcher, and the test checks that both come back
 * as player events once the main looper has run.
 */
package app.player3

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import app.events.SourceAttachListener
import app.events.SyncListener
import buses.AdEventBus
import buses.EventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import callbacks.ItemCallbacks
import com.google.android.gms.internal.pal.q2_2
import com.longtailvideo.jwplayer.f.g_2
import events.PlaybackEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.events.NamedIndexEvent
import playerstate.PlaybackStatus
import web.WebEvents

/** A media provider's reports (its state, an error), sent to the web core, come back as the player's events. */
@RunWith(RobolectricTestRunner::class)
class WebEventDispatcherTest {
    @Test
    fun providerReportsComeBackAsPlayerEvents() {
        val context = RuntimeEnvironment.getApplication()
        val main = Handler(Looper.getMainLooper())
        val factory = AdsUiFactory(context)
        val core = g_2(context, factory)
        val ads = AdEventBus(main)
        // The handler gets an array of two buses; the test expects plays on index 0 and errors on
        // index 1, so the listeners sit on those buses.
        val buses = arrayOf<EventBus>(ItemEventBus(main, PlaylistEventBus(main), ads), ItemEventBus(main, PlaylistEventBus(main), ads))
        core.addJavascriptInterface(EventHandler(Handler(), main, factory, "PlaybackEventHandler", PlaybackEventType::class.java, ItemCallbacks(), buses), "PlaybackEventHandler")
        val errors = mutableListOf<NamedIndexEvent>()
        var plays = 0
        buses[1].addListener(PlaybackEventType.ERROR, SyncListener { errors += it })
        buses[0].addListener(PlaybackEventType.PLAY, SourceAttachListener { plays++ })

        val dispatcher = WebEventDispatcher(core, q2_2(core))
        WebEvents(dispatcher).setState("provider-1", PlaybackStatus.PLAYING)
        // Arguments are passed as script literals: the event name, provider and error key carry
        // single quotes, the number does not. 271404 returns as the event's index and
        // technicalError as its name.
        dispatcher.triggerEvent("'error'", "'provider-1'", "'technicalError'", "271404", "'3'")
        // The assertions run only after the main looper has run what was posted to it.
        shadowOf(Looper.getMainLooper()).idle()

        // Setting PLAYING for the provider yields exactly one play event.
        assertEquals(1, plays)

        assertEquals(271404, errors.single().index)
        assertEquals("technicalError", errors.single().name)
    }
}
