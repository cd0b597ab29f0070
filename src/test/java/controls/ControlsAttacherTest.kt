/*
 * Puts a PlayerView2 into a bare activity and captures the player handed to whenReady once the
 * main looper has run. It subscribes the control bar component with an empty PlayerConfig. It then
 * sends one TIME seek event with position 12 and duration 95 through the controls' seek event
 * source and reads the two time labels.
 */
package controls

import android.os.Looper
import androidx.activity.ComponentActivity
import app.player.PlayerView2
import app.player5.PlayerEventHandler
import com.jwplayer.pub.api.configuration.PlayerConfig
import events.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.events.PositionEvent
import player.interaction.SubmenuType

/** The controls the factory puts on the player's container: the control bar shows the time events' position and duration. */
@RunWith(RobolectricTestRunner::class)
class ControlsAttacherTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun timelineShowsPositionAndDurationOfTimeEvents() {
        val view = PlayerView2(activity)
        activity.setContentView(view)
        var player: PlayerEventHandler? = null
        view.whenReady(activity, activity) { player = it as PlayerEventHandler }
        shadowOf(Looper.getMainLooper()).idle()
        val controls = player!!.controlsHolder
        controls.builder.components[SubmenuType.CONTROLBAR]!!.subscribe(PlayerConfig.Builder().build())

        // 12 seconds formats as 0:12 and 95 seconds as 1:35, as minutes followed by zero-padded
        // seconds.
        controls.builder.sourceProvider.seekEvents.dispatch(SeekEventType.TIME, PositionEvent(player!!, 12.0, 95.0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("0:12", controls.controlbar.C.text.toString())
        assertEquals("1:35", controls.controlbar.D.text.toString())
    }
}
