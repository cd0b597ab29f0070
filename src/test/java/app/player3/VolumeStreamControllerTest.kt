/*
 * Builds a Robolectric activity and the ad and item buses on the main looper, then attaches a
 * VolumeStreamController to them. It checks which stream the activity's volume keys control after
 * an ad's before-play event and after a pause.
 */
package app.player3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import buses.AdEventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import com.digitalturbine.ignite.authenticator.events.b_2
import events.AdEventType
import events.PlaybackEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The volume keys follow the music stream from "beforePlay" until "pause" or "complete". */
@RunWith(RobolectricTestRunner::class)
class VolumeStreamControllerTest {
    @Test
    fun volumeKeysControlMusicWhilePlaying() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val main = Handler(Looper.getMainLooper())
        val ads = AdEventBus(main)
        val playback = ItemEventBus(main, PlaylistEventBus(main), ads)
        VolumeStreamController(activity, playback, ads)
        ads.dispatch(AdEventType.BEFORE_PLAY, b_2(null))
        // 3 is AudioManager.STREAM_MUSIC; a before-play event on the ad bus is enough to switch
        // the stream.
        assertEquals(3, activity.volumeControlStream)
        playback.dispatch(PlaybackEventType.PAUSE, b_2(null))
        // Int.MIN_VALUE is AudioManager.USE_DEFAULT_STREAM_TYPE, the activity's default, so the
        // pause hands the keys back.
        assertEquals(Int.MIN_VALUE, activity.volumeControlStream)
    }
}
