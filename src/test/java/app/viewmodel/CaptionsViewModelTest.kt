/*
 * Sends a captions list and a captions change through a caption event handler into the first of
 * two caption buses. Once the main looper has run the posted events, it checks the
 * CaptionsSubmenuViewModel's item labels, selection and availability.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import buses.CaptionEventBus
import buses.EventBus
import buses.PlaylistEventBus
import callbacks.CaptionCallbacks
import events.CaptionEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.interaction.SubmenuType

/** The captions submenu lists the item's tracks from the web core ("off" first) and follows the current one. */
@RunWith(RobolectricTestRunner::class)
class CaptionsViewModelTest {
    @Test
    fun captionTracksFillTheSubmenu() {
        val main = Handler(Looper.getMainLooper())
        val captionBuses = arrayOf<EventBus>(CaptionEventBus(main), CaptionEventBus(main))
        val handler = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "CaptionEventHandler",
            CaptionEventType::class.java, CaptionCallbacks(), captionBuses)
        val model = CaptionsSubmenuViewModel(captionBuses[0], SubmenuType.SETTINGS_CAPTIONS_SUBMENU, null)
        model.progressBus = captionBuses[0]
        model.positionBus = PlaylistEventBus(main)
        model.subscribe(null)

        // The list's first entry has the id off; the items keep list order, so its label Kapalı
        // comes before TR.
        handler.onEvent("captionsList", """{"track": 0, "tracks": [{"id": "off", "label": "Kapalı"}, {"id": "tr", "file": "http://127.0.0.1/tr.vtt", "label": "TR", "kind": "captions"}]}""")
        handler.onEvent("captionsChanged", """{"track": 1}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Kapalı", "TR"), model.items.value!!.map { it.label })
        // track 1 in the change event picks index 1 of that list, the TR track.
        assertEquals("TR", model.selected.value!!.label)
        assertEquals(true, model.availability.value)
    }
}
