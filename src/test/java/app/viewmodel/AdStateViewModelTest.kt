/*
 * Feeds a VAST pre-roll break's start and end through an ad event handler into two ad buses. After
 * each event it checks the AdStateViewModel's loading, playing and visible flags, idling the main
 * looper first so the posted events reach the model.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import buses.AdEventBus
import buses.EventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import callbacks.AdEventCallbacks
import events.AdEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The controls container's model follows a VAST ad break from the web core: loading at its start, back to content at its end. */
@RunWith(RobolectricTestRunner::class)
class AdStateViewModelTest {
    @Test
    fun adBreakStartAndEndSwitchTheContainerState() {
        val main = Handler(Looper.getMainLooper())
        val playlist = PlaylistEventBus(main)
        val adBuses = arrayOf<EventBus>(AdEventBus(main), AdEventBus(main))
        val handler = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "AdEventHandler",
            AdEventType::class.java, AdEventCallbacks(), adBuses)
        // The model is handed the first ad bus in both ad positions, with null in the second slot.
        val model = AdStateViewModel(adBuses[0], null, playlist, adBuses[0], ItemEventBus(main, playlist, adBuses[0] as AdEventBus))

        handler.onEvent("adBreakStart", """{"client": "vast", "adposition": "pre"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // At the break's start the model is only loading.
        assertEquals(listOf(true, false, false), listOf(model.isAdLoading.value, model.isAdPlaying.value, model.isAdVisible.value))

        handler.onEvent("adBreakEnd", """{"client": "vast", "adposition": "pre"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // After the end all three flip: not loading, with playing and visible both true.
        assertEquals(listOf(false, true, true), listOf(model.isAdLoading.value, model.isAdPlaying.value, model.isAdVisible.value))
    }
}
