/*
 * Sends an audio-track list and a track change through an audio event handler into the first of
 * two audio buses. It then checks the AudioTrackViewModel's items, selection and availability. A
 * second list holding one track must make the submenu unavailable.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import buses.AudioEventBus
import buses.EventBus
import buses.PlaylistEventBus
import callbacks.AudioCallbacks
import events.AudioEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.interaction.SubmenuType

/** The audio-track submenu lists the stream's tracks from the web core and follows the current one; one track alone is no choice. */
@RunWith(RobolectricTestRunner::class)
class AudioTrackViewModelTest {
    @Test
    fun tracksAndTrackChangeFillTheSubmenu() {
        val main = Handler(Looper.getMainLooper())
        val audioBuses = arrayOf<EventBus>(AudioEventBus(main), AudioEventBus(main))
        val handler = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "AudioEventHandler",
            AudioEventType::class.java, AudioCallbacks(), audioBuses)
        val model = AudioTrackViewModel(audioBuses[0], SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU, null)
        model.audioTrackBus = audioBuses[0]
        model.playlistBus = PlaylistEventBus(main)
        model.subscribe(null)

        handler.onEvent("audioTracks", """{"currentTrack": 0, "tracks": [{"name": "Türkçe", "language": "tr"}, {"name": "English", "language": "en"}]}""")
        handler.onEvent("audioTrackChanged", """{"currentTrack": 1}""")
        // Both events are posted, and one idle delivers them in order, so the change to track 1
        // lands after the list.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, model.items.value!!.size)
        // currentTrack 1 in the change event selects the second item, the English track.
        assertEquals(model.items.value!![1], model.selected.value)
        assertEquals(true, model.availability.value)

        // A one-track list replaces the two-track list, and with a single track there is nothing
        // to choose, so availability goes false.
        handler.onEvent("audioTracks", """{"currentTrack": 0, "tracks": [{"name": "Türkçe", "language": "tr"}]}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.availability.value)
    }
}
