/*
 * Builds a PlayerState from the full set of buses and a config with four rates. A
 * PlaybackRateViewModel is created whose PlayerController records each rate it is given. The test
 * clicks a rate in a real PlaybackRatesSubmenuView bound to the model. It then sends a rate change
 * and live time events through the playback, seek and playlist handlers, checking the selection
 * and availability after each.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import android.widget.RadioButton
import app.player.PlayerController
import app.player3.PlayerState
import buses.AdEventBus
import buses.AudioEventBus
import buses.BufferEventBus
import buses.CaptionEventBus
import buses.CastEventBus
import buses.ControlsEventBus
import buses.EventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import buses.ResizeEventBus
import buses.SeekEventBus
import buses.SetupEventBus
import buses.ViewEventBus
import buses.VolumeEventBus
import callbacks.ItemCallbacks
import callbacks.SeekCallbacks
import callbacks.PlaylistCallbacks
import com.jwplayer.api.json.CaptionJsonConverter
import com.jwplayer.api.json.PlaylistItemJsonConverter
import events.PlaylistEventType
import metadata.ExternalMetadataJsonHelper
import serialization.AdBreakJsonHelper
import serialization.ImaDaiSettingsJsonHelper
import serialization.MediaSourceJsonHelper
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.ui.views.PlaybackRatesSubmenuView
import controls.ControlsSource
import events.PlaybackEventType
import events.SeekEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rate submenu lists the config's rates in order; a rate picked in it goes to the player, the web core's change becomes the selection, and a live stream turns the choice off. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRateViewModelTest {
    @Test
    fun pickedRateGoesToThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        val main = Handler(Looper.getMainLooper())
        val factory = AdsUiFactory(app)
        val playlist = PlaylistEventBus(main)
        val ads = AdEventBus(main)
        val playback = arrayOf<EventBus>(ItemEventBus(main, playlist, ads), ItemEventBus(main, playlist, ads))
        val seek = arrayOf<EventBus>(SeekEventBus(main, playlist, ads), SeekEventBus(main, playlist, ads))
        // The rates are given out of order; the items come back sorted and as strings: 0.5, 1.0,
        // 1.5, 2.0.
        val config = PlayerConfig.Builder().apply { playbackRates = doubleArrayOf(2.0, 0.5, 1.0, 1.5) }.build()
        val state = PlayerState(playback[0] as ItemEventBus, ads, AudioEventBus(main), BufferEventBus(main), CaptionEventBus(main), playlist,
            ViewEventBus(main), seek[0] as SeekEventBus, VolumeEventBus(main), ControlsEventBus(main), ResizeEventBus(main), SetupEventBus(main),
            CastEventBus(main), config)
        val playbackEvents = EventHandler(Handler(), main, factory, "PlaybackEventHandler", PlaybackEventType::class.java, ItemCallbacks(), playback)
        val seekEvents = EventHandler(Handler(), main, factory, "SeekEventHandler", SeekEventType::class.java, SeekCallbacks(), seek)
        val rates = mutableListOf<Float>()
        // The controller lambda appends each rate it receives, so rates shows exactly what reached
        // the player.
        val model = PlaybackRateViewModel(state, PlayerController { rates += it }, playback[0], playlist, seek[0], playback[0], object : ControlsSource {})
        model.subscribe(config)
        assertEquals(listOf("0.5", "1.0", "1.5", "2.0"), model.items.value)
        assertEquals(true, model.availability.value)

        val view = PlaybackRatesSubmenuView(app, null)
        view.f = model
        view.populate(model.selected.value, model.items.value!!)
        view.setOnCheckedChangeListener(view.h)
        // Clicking the button for 1.5 sends 1.5f to the player once and makes 1.5 the selection.
        view.findViewById<RadioButton>(view.c["1.5"] as Int)!!.performClick()
        assertEquals(listOf(1.5f), rates)
        assertEquals("1.5", model.selected.value)

        // A rate of 2 from the web core shows as 2.0, the same form the items use.
        playbackEvents.onEvent("playbackRateChanged", """{"playbackRate": 2}""")
        // A duration of -1 makes the stream live, and the time event turns the rate choice off.
        seekEvents.onEvent("time", """{"position": 3, "duration": -1}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.0", model.selected.value)
        assertEquals(false, model.availability.value)

        // A second live item after the first: the choice stays off.
        val converter = PlaylistItemJsonConverter(ImaDaiSettingsJsonHelper(), MediaSourceJsonHelper(), CaptionJsonConverter(), ExternalMetadataJsonHelper(), AdBreakJsonHelper())
        // This handler's first bus is the same playlist bus the model watches.
        val playlistEvents = EventHandler(Handler(), main, factory, "PlaylistEventHandler", PlaylistEventType::class.java, PlaylistCallbacks(converter), arrayOf(playlist, PlaylistEventBus(main)))
        // After a new item starts, another time event with duration -1 must still leave the choice
        // off.
        playlistEvents.onEvent("playlistItem", """{"index": 1, "item": {"file": "http://127.0.0.1/live.m3u8"}}""")
        seekEvents.onEvent("time", """{"position": 1, "duration": -1}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.availability.value)
    }
}
