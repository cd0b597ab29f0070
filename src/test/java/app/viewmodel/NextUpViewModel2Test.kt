/*
 * Builds a NextUpViewModel2 over playlist and seek buses fed by two event handlers, with its
 * buses, controller and LiveData assigned by hand. It plays the first item of a two-item playlist
 * through time events and checks the prompt's title, visibility and countdown. A last step swaps
 * in a one-item list and starts the second item, checking that no next title remains.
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
import buses.SeekEventBus
import callbacks.PlaylistCallbacks
import callbacks.SeekCallbacks
import com.jwplayer.api.json.CaptionJsonConverter
import com.jwplayer.api.json.PlaylistItemJsonConverter
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import events.PlaylistEventType
import events.SeekEventType
import handlers.EventHandler
import metadata.ExternalMetadataJsonHelper
import nextup.NextUpController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serialization.AdBreakJsonHelper
import serialization.ImaDaiSettingsJsonHelper
import serialization.MediaSourceJsonHelper

/** The next-up prompt names the playlist's next item and shows in the item's last 10 seconds, as the web core's time events come in. */
@RunWith(RobolectricTestRunner::class)
class NextUpViewModel2Test {
    @Test
    fun promptShowsNearTheEndOfAnItem() {
        val main = Handler(Looper.getMainLooper())
        val factory = AdsUiFactory(RuntimeEnvironment.getApplication())
        val ads = AdEventBus(main)
        val playlist = arrayOf<EventBus>(PlaylistEventBus(main), PlaylistEventBus(main))
        val seek = arrayOf<EventBus>(SeekEventBus(main, playlist[0] as PlaylistEventBus, ads), SeekEventBus(main, playlist[0] as PlaylistEventBus, ads))
        // The playlist handler turns item JSON into playlist items through this converter and its
        // helpers.
        val converter = PlaylistItemJsonConverter(ImaDaiSettingsJsonHelper(), MediaSourceJsonHelper(), CaptionJsonConverter(), ExternalMetadataJsonHelper(), AdBreakJsonHelper())
        val playlistEvents = EventHandler(Handler(), main, factory, "PlaylistEventHandler", PlaylistEventType::class.java, PlaylistCallbacks(converter), playlist)
        val seekEvents = EventHandler(Handler(), main, factory, "SeekEventHandler", SeekEventType::class.java, SeekCallbacks(), seek)
        val model = NextUpViewModel2(playlist[0])
        // The model's list starts empty and is expected to be filled from the playlist event that
        // follows.
        model.playlist = ArrayList()
        model.playlistBus = playlist[0]
        model.timeBus = seek[0]
        model.itemBus = EventBus(main)
        model.adBus = ads
        model.errorBus = ItemEventBus(main, playlist[0] as PlaylistEventBus, ads)
        model.nextUpController = NextUpController()
        model.imageData = MutableLiveData()
        model.titleData = MutableLiveData()
        model.remainingLive = MutableLiveData()
        model.subscribe(PlayerConfig.Builder().build())

        // The playlist holds two items, so when item 0 starts, the next one is index 1, titled
        // İki.
        playlistEvents.onEvent("playlist", """{"playlist": [{"title": "Bir", "file": "http://127.0.0.1/1.mp4"},
            {"title": "İki", "image": "http://127.0.0.1/2.jpg", "file": "http://127.0.0.1/2.mp4"}]}""")
        playlistEvents.onEvent("playlistItem", """{"index": 0, "item": {"title": "Bir", "file": "http://127.0.0.1/1.mp4"}}""")
        // At 185 of 200 seconds, 15 remain, which is outside the last 10 seconds. The title is
        // already set, but the prompt stays hidden.
        seekEvents.onEvent("time", """{"position": 185, "duration": 200}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("İki", model.titleData.value)
        assertEquals(false, model.visible.value)

        // At 191.5 of 200 seconds, 8.5 remain, inside the last 10, so the prompt shows. The
        // countdown reads 8, with the fraction dropped.
        seekEvents.onEvent("time", """{"position": 191.5, "duration": 200}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.visible.value)
        assertEquals(8, model.remainingLive.value)

        // The last item starts while the related list is shorter than the playlist: no next item.
        model.playlist = arrayListOf(PlaylistItem(PlaylistItem.Builder().apply { title = "İlgili"; file = "http://127.0.0.1/r.mp4" }))
        // Index 1 is the last playlist item, and the one-item list has nothing after it either.
        // The title is cleared to null rather than kept from the first item.
        playlistEvents.onEvent("playlistItem", """{"index": 1, "item": {"title": "İki", "file": "http://127.0.0.1/2.mp4"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, model.titleData.value)
    }
}
