package app.cache

import adsui.AdsUiFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import app.events.UnmuteListener
import buses.AdEventBus
import buses.BufferEventBus
import buses.EventBus
import buses.ItemEventBus
import buses.PlaylistEventBus
import buses.SeekEventBus
import buses.SetupEventBus
import buses.SourceEventBus
import callbacks.BufferCallbacks
import com.google.android.gms.internal.ads.t1_2
import events.BufferEventType
import events.MetadataEventType
import handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parser.CueParserImpl
import player.events.DateRangeCue
import player.events.TimedMetadata

/** An HLS manifest's DATERANGE / PROGRAM-DATE-TIME tags become cues, and each reaches the metadata bus once as the buffer passes it. */
@RunWith(RobolectricTestRunner::class)
class PlaylistCuesTest {
    private val playlist = """
        #EXTM3U
        #EXT-X-TARGETDURATION:4
        #EXT-X-PROGRAM-DATE-TIME:2024-05-01T10:00:00.000Z
        #EXT-X-DATERANGE:ID="ad-1",CLASS="ads",START-DATE="2024-05-01T10:00:02.000Z",DURATION=3.0
        #EXTINF:4.0,
        a.ts
        #EXT-X-DATERANGE:ID="ad-2",START-DATE="2024-05-01T10:00:05.000Z",END-DATE="2024-05-01T10:00:06.500Z"
        #EXTINF:4.0,
        b.ts
    """.trimIndent()

    @Test
    fun manifestCuesAreEmittedOnceAsTheBufferPassesThem() {
        val main = Handler(Looper.getMainLooper())
        val playlistBus = PlaylistEventBus(main)
        val ads = AdEventBus(main)
        val metadata = SourceEventBus(main, playlistBus, ads)
        val buffer = arrayOf<EventBus>(BufferEventBus(main), BufferEventBus(main))
        val cueTracker = CueTracker(SourceEventBus(main, playlistBus, ads), metadata, buffer[0] as BufferEventBus, SetupEventBus(main), ItemEventBus(main, playlistBus, ads))
        val tracker = PlaylistTimeTracker(playlistBus, SeekEventBus(main, playlistBus, ads), cueTracker, t1_2(), CueParserImpl())
        var parsed = 0
        metadata.addListener(MetadataEventType.METADATA_CUE_PARSED, object : UnmuteListener {
            override fun unmute() {
                parsed++
            }
        })

        val media = HlsPlaylistParser().parse(Uri.parse("https://live.example/cues.m3u8"), playlist.byteInputStream()) as HlsMediaPlaylist
        val manifest = HlsManifest::class.java.declaredConstructors[0].apply { isAccessible = true }.newInstance(null, media)
        tracker.onTimelineChanged(Timeline.EMPTY, manifest, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
        val end = System.currentTimeMillis() + 10000
        while (cueTracker.cues.size < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val cues = cueTracker.cues.map { it as TimedMetadata }.sortedBy { it.start }
        assertEquals(listOf(0.0 to 4.0, 2.0 to 5.0, 5.0 to 6.5), cues.map { it.start to it.end })
        assertEquals(listOf(TimedMetadata.Type.PROGRAM_DATE_TIME, TimedMetadata.Type.DATE_RANGE, TimedMetadata.Type.DATE_RANGE), cues.map { it.type })
        assertEquals("ads", (cues[1] as DateRangeCue).attributes["CLASS"])

        cueTracker.started = true
        val bufferEvents = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "BufferEventHandler",
            BufferEventType::class.java, BufferCallbacks(), buffer)
        bufferEvents.onEvent("bufferChange", """{"bufferPercent": 25, "duration": 20, "position": 0}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, parsed)
        bufferEvents.onEvent("bufferChange", """{"bufferPercent": 50, "duration": 20, "position": 0}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, parsed)
    }
}
