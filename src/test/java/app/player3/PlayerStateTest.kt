/*
 * Robolectric test that builds PlayerState over buses posting to the main looper and then feeds
 * raw event names and JSON payloads into EventHandlers. PlayerState is given the first bus of each
 * array, and each EventHandler gets the whole array. Because events are only posted, the looper is
 * idled before every check of the state.
 */
package app.player3

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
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
import com.jwplayer.pub.api.configuration.PlayerConfig
import events.PlaybackEventType
import events.SeekEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.interaction.PlaybackState

/** The player's state snapshot follows the web core's events on the internal buses, as PlayerFactory joins them. */
@RunWith(RobolectricTestRunner::class)
class PlayerStateTest {
    @Test
    fun stateFollowsPlayTimeAndError() {
        val main = Handler(Looper.getMainLooper())
        val factory = AdsUiFactory(RuntimeEnvironment.getApplication())
        val playlist = PlaylistEventBus(main)
        val ads = AdEventBus(main)
        // PlayerState is built with playback[0], so the play and error events must reach it
        // through that bus.
        val playback = arrayOf<EventBus>(ItemEventBus(main, playlist, ads), ItemEventBus(main, playlist, ads))
        // Likewise, seek[0] is the bus that delivers the time event to PlayerState.
        val seek = arrayOf<EventBus>(SeekEventBus(main, playlist, ads), SeekEventBus(main, playlist, ads))
        val state = PlayerState(playback[0] as ItemEventBus, ads, AudioEventBus(main), BufferEventBus(main), CaptionEventBus(main), playlist,
            ViewEventBus(main), seek[0] as SeekEventBus, VolumeEventBus(main), ControlsEventBus(main), ResizeEventBus(main), SetupEventBus(main),
            CastEventBus(main), PlayerConfig.Builder().build())
        val playbackEvents = EventHandler(Handler(), main, factory, "PlaybackEventHandler", PlaybackEventType::class.java, ItemCallbacks(), playback)
        val seekEvents = EventHandler(Handler(), main, factory, "SeekEventHandler", SeekEventType::class.java, SeekCallbacks(), seek)

        // A play event followed by a time event at 4.5 s of 30 s; neither changes the state until
        // the looper idles.
        playbackEvents.onEvent("play", "{}")
        seekEvents.onEvent("time", """{"position": 4.5, "duration": 30}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState.PLAYING, state.getState())
        // Position and duration keep the seconds given in the JSON payload.
        assertEquals(4.5, state.position, 0.0)
        assertEquals(30.0, state.duration, 0.0)

        // An error after playing moves the state to ERROR; only the state is checked, not the
        // message or code.
        playbackEvents.onEvent("error", """{"message": "technicalError", "code": 271404}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState.ERROR, state.getState())
    }
}
