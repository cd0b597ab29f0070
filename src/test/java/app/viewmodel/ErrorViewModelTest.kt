/*
 * Wires an ErrorViewModel to the first of two item buses fed by a playback event handler, and
 * gives it playlist and setup buses plus fresh LiveData for the message and code. It checks that
 * an error event from the web core fills both values and makes the view visible.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import buses.AdEventBus
import buses.EventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import buses.SetupEventBus
import callbacks.ItemCallbacks
import events.PlaybackEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A stream error from the web core reaches the error view's model with its message and code, as the controls builder joins it to the buses. */
@RunWith(RobolectricTestRunner::class)
class ErrorViewModelTest {
    @Test
    fun streamErrorShowsItsMessageAndCode() {
        val main = Handler(Looper.getMainLooper())
        val playlist = PlaylistEventBus(main)
        val stateBuses = arrayOf<EventBus>(ItemEventBus(main, playlist, AdEventBus(main)), ItemEventBus(main, playlist, AdEventBus(main)))
        val handler = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "PlaybackEventHandler",
            PlaybackEventType::class.java, ItemCallbacks(), stateBuses)
        val model = ErrorViewModel(stateBuses[0])
        model.playEventSource = stateBuses[0]
        model.playlistEventSource = playlist
        model.setupEventSource = SetupEventBus(main)
        // The message and code LiveData are assigned before subscribe, and the assertions read
        // these same objects.
        model.errorMessage = MutableLiveData()
        model.errorCode = MutableLiveData()
        model.subscribe(null)

        // The code arrives as a JSON number and reads back as the Int 232011; the message passes
        // through unchanged.
        handler.onEvent("error", """{"message": "Error loading media", "code": 232011}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Error loading media", model.errorMessage.value)
        assertEquals(232011, model.errorCode.value)
        // An error alone is enough to make the error view visible.
        assertEquals(true, model.visible.value)
    }
}
