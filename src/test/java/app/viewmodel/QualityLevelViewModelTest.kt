/*
 * Sends a level list through a quality event handler into the first of two plain event buses. A
 * QualitySubmenuView is bound to the QualityLevelViewModel and one level is clicked. A
 * visual-quality event then arrives, and the test checks the label built from it. The
 * QualityController lambda records each index it is given, so picked shows exactly what reached
 * the player.
 */
package app.viewmodel

import adsui.AdsUiFactory
import android.os.Handler
import android.os.Looper
import app.context.ContextHolder
import app.ui.bindings.QualityChangeListener
import androidx.lifecycle.MutableLiveData
import buses.EventBus
import buses.PlaylistEventBus
import callbacks.ViewCallbacks
import com.jwplayer.ui.views.QualitySubmenuView
import events.QualityEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.interaction.SubmenuType

/** The quality submenu lists the stream's levels; a level picked in it goes to the player, and the label follows the level shown in auto mode. */
@RunWith(RobolectricTestRunner::class)
class QualityLevelViewModelTest {
    @Test
    fun levelsArePickedAndShown() {
        val app = RuntimeEnvironment.getApplication()
        val main = Handler(Looper.getMainLooper())
        val levelBuses = arrayOf<EventBus>(EventBus(main), EventBus(main))
        val handler = EventHandler(Handler(), main, AdsUiFactory(app), "QualityEventHandler", QualityEventType::class.java, ViewCallbacks(), levelBuses)
        val picked = mutableListOf<Int>()
        val model = QualityLevelViewModel(levelBuses[0], SubmenuType.SETTINGS_QUALITY_SUBMENU, null)
        model.contextHolder = ContextHolder(app)
        model.levelsBus = levelBuses[0]
        model.playlistBus = PlaylistEventBus(main)
        model.qualityController = quality.QualityController { picked += it }
        model.qualityLabel = MutableLiveData()
        model.subscribe(null)

        // There are three levels, the first one labelled Auto; the items keep this order.
        handler.onEvent("levels", """{"currentQuality": 0, "levels": [{"label": "Auto"}, {"label": "360p", "bitrate": 800000},
            {"label": "720p", "bitrate": 2500000}]}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Auto", "360p", "720p"), model.items.value!!.map { it.d })
        assertEquals(true, model.availability.value)

        val view = QualitySubmenuView(app, null)
        view.d = model
        view.populate(model.selected.value, model.items.value!!)
        view.setOnCheckedChangeListener(QualityChangeListener(view))
        // Clicking the third item's button passes index 2 to the controller and makes that item,
        // 720p, the selection.
        view.findViewById<android.widget.RadioButton>(view.c[model.items.value!![2]] as Int)!!.performClick()
        assertEquals(listOf(2), picked)
        assertEquals("720p", model.selected.value!!.d)

        // In auto mode the shown level's label, 360p, is joined to the auto text, giving Otomatik
        // - 360p even though 720p was picked.
        handler.onEvent("visualQuality", """{"reason": "auto", "mode": "auto", "level": {"index": 1, "label": "360p"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Otomatik - 360p", model.qualityLabel.value)
    }
}
