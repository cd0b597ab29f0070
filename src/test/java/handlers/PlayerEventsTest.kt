/*
 * Feeds named events with JSON bodies into an EventHandler, which turns them into typed events
 * through its callbacks object and delivers them to each bus in the array it was given. All buses
 * share one main-thread Handler, and SeekEventBus also takes the playlist and ad buses. The first
 * test checks which listeners on two seek buses hear a time event, and which event names and
 * bodies produce nothing. The second parses a playlist item event into an item and checks its file
 * and caption track.
 */
package handlers

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import app.events.TrackListener
import buses.AdEventBus
import buses.EventBus
import buses.PlaylistEventBus
import buses.SeekEventBus
import callbacks.PlaylistCallbacks
import app.events.MessageListener
import com.jwplayer.api.json.CaptionJsonConverter
import com.jwplayer.api.json.PlaylistItemJsonConverter
import events.PlaylistEventType
import metadata.ExternalMetadataJsonHelper
import player.events.PlaylistItemEvent2
import serialization.AdBreakJsonHelper
import serialization.ImaDaiSettingsJsonHelper
import serialization.MediaSourceJsonHelper
import callbacks.SeekCallbacks
import events.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.events.PositionEvent

/** Web-core events by name and JSON, through an event handler to both buses of its group, as PlayerFactory joins them. */
@RunWith(RobolectricTestRunner::class)
class PlayerEventsTest {
    private val main = Handler(Looper.getMainLooper())
    private val playlist = PlaylistEventBus(main)
    private val ads = AdEventBus(main)
    private val factory = AdsUiFactory(RuntimeEnvironment.getApplication())

    @Test
    fun timeEventReachesSubscribedListenersOfBothSlotsOnly() {
        val seekBuses = arrayOf<EventBus>(SeekEventBus(main, playlist, ads), SeekEventBus(main, playlist, ads))
        val handler = EventHandler(Handler(), main, factory, "SeekEventHandler", SeekEventType::class.java, SeekCallbacks(), seekBuses)
        val got = mutableListOf<Pair<String, PositionEvent>>()
        val internal = TrackListener { got += "internal" to it }
        val pub = TrackListener { got += "public" to it }
        val gone = TrackListener { got += "gone" to it }
        seekBuses[0].addListener(SeekEventType.TIME, internal)
        // pub is passed through dispatch on the second bus's TIME slot, and the later assertion
        // shows it hears the event. gone is added and then removed, and removeListener returns
        // true for it.
        seekBuses[1].dispatch(SeekEventType.TIME, pub)
        seekBuses[1].addListener(SeekEventType.TIME, gone)
        assertTrue(seekBuses[1].removeListener(SeekEventType.TIME, gone))

        // Of these three calls only the first reaches any listener. timeUpdate is not a name that
        // yields an event here, and the malformed JSON produces no event either.
        handler.onEvent("time", """{"position": 12.5, "duration": 60}""")
        handler.onEvent("timeUpdate", """{"position": 1, "duration": 2}""")
        handler.onEvent("time", "{not json")
        // Delivery is posted to the main looper, so the looper is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("internal", "public"), got.map { it.first })
        // The JSON position and duration arrive as startTime and endTime on the PositionEvent.
        assertEquals(12.5, got[1].second.startTime, 0.0)
        assertEquals(60.0, got[1].second.endTime, 0.0)
    }

    @Test
    fun playlistItemEventCarriesTheParsedItem() {
        val playlistBuses = arrayOf<EventBus>(PlaylistEventBus(main), PlaylistEventBus(main))
        val converter = PlaylistItemJsonConverter(ImaDaiSettingsJsonHelper(), MediaSourceJsonHelper(), CaptionJsonConverter(), ExternalMetadataJsonHelper(), AdBreakJsonHelper())
        val handler = EventHandler(Handler(), main, factory, "PlaylistEventHandler", PlaylistEventType::class.java, PlaylistCallbacks(converter), playlistBuses)
        val items = mutableListOf<PlaylistItemEvent2>()
        playlistBuses[0].addListener(PlaylistEventType.PLAYLIST_ITEM, MessageListener { items += it })
        handler.onEvent("playlistItem", """{"index": 0, "item": {"title": "Canli", "file": "http://127.0.0.1/live.m3u8",
            "sources": [{"file": "http://127.0.0.1/live.m3u8"}], "tracks": [{"file": "http://127.0.0.1/tr.vtt", "kind": "captions", "label": "TR"}]}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1/live.m3u8", items.single().item.file)
        assertEquals("TR", items.single().item.tracks.single().label)
    }
}
