package app.player

import android.os.Looper
import androidx.activity.ComponentActivity
import app.player5.PlayerEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.interaction.InteractionSource

/** The player view builds its player once through the factory and hands it to every listener on the main thread. */
@RunWith(RobolectricTestRunner::class)
class PlayerView2Test {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun whenReadyBuildsOnePlayerForAllListeners() {
        val view = PlayerView2(activity)
        val got = mutableListOf<InteractionSource>()
        view.whenReady(activity, activity) { got += it }
        view.whenReady(activity, activity) { got += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, got.size)
        assertTrue(got[0] is PlayerEventHandler)
        assertSame(got[0], got[1])
        assertSame(got[0], view.player)
    }

    @Test
    fun whenReadyOffTheMainThreadDeliversOnIt() {
        val view = PlayerView2(activity)
        // A view runs what is posted to it once it is attached to the window.
        activity.setContentView(view)
        val threads = mutableListOf<Thread>()
        val caller = Thread { view.whenReady(activity, activity) { threads += Thread.currentThread() } }
        caller.start()
        caller.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
        assertTrue(view.player is PlayerEventHandler)
    }
}
