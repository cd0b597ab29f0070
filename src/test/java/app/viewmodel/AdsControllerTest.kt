/*
 * Builds an AdsController on the first of two ad buses fed by an ad event handler and subscribes
 * it to a config with a logo. It checks the visible flag through a VAST break's start and end, and
 * again after the settings bus reports the controls disabled.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import buses.AdEventBus
import buses.EventBus
import callbacks.AdEventCallbacks
import com.jwplayer.pub.api.configuration.PlayerConfig
import controls.SettingsBus
import events.AdEventType
import handlers.EventHandler
import ib.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The logo's model shows the config's logo, hides it through a VAST ad break from the web core, and hides it when the controls are turned off. */
@RunWith(RobolectricTestRunner::class)
class AdsControllerTest {
    @Test
    fun logoHidesDuringAnAdBreak() {
        val main = Handler(Looper.getMainLooper())
        val adBuses = arrayOf<EventBus>(AdEventBus(main), AdEventBus(main))
        val handler = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "AdEventHandler",
            AdEventType::class.java, AdEventCallbacks(), adBuses)
        val settings = SettingsBus()
        val model = AdsController(adBuses[0], null, null, settings, null)
        model.adEvents = adBuses[0]
        // adsAvailable starts false; subscribing with a logo config is expected to turn it true
        // along with visible.
        model.adsAvailable = androidx.lifecycle.MutableLiveData(false)
        model.subscribe(PlayerConfig.Builder().apply { logo = AdConfig("https://img.example/logo.png", null, "topLeft", true) }.build())
        assertEquals(listOf(true, true), listOf(model.adsAvailable.value, model.visible.value))

        handler.onEvent("adBreakStart", """{"client": "vast", "adposition": "pre"}""")
        // Idling delivers the posted break event; the logo stays hidden until the break ends.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.visible.value)
        handler.onEvent("adBreakEnd", """{"client": "vast", "adposition": "pre"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.visible.value)

        // Each listener registered on the settings bus is told the controls are off. These are
        // direct calls, so the flag changes without idling the looper.
        settings.listeners.forEach { it.onDisabled() }
        assertEquals(false, model.visible.value)
    }
}
