/*
 * Robolectric tests that hand a parsed HLS playlist to PlaylistTimeTracker as a new manifest and
 * check the cues that result. The first test reads CueTracker's cue list and counts
 * METADATA_CUE_PARSED events on the metadata bus as buffer events arrive. The second plays a real
 * ExoPlayer and counts the changes the timed metadata listeners hear. Every bus posts to the main
 * looper, so each step is followed by idling that looper before anything is asserted.
 */
package app.cache

import adsui.AdsUiFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.events.ChangeListener
import app.events.UnmuteListener
import app.player4.AnalyticsAdapter
import app.player4.PlayerBinding
import app.player4.PlayerSession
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
import stubs.api.NewsApiStandIn
import java.time.Duration

/**
 * An HLS manifest's DATERANGE / PROGRAM-DATE-TIME tags become cues: each reaches the metadata bus once as the buffer passes
 * it, and the timed metadata listeners as playback reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistCuesTest {
    /**
     * Times are offsets from the program date-time: ad-1 starts 0.5 s in and lasts 0.7 s, and ad-2
     * starts at 1.0 s and ends 0.25 s later by its END-DATE.
     */
    private val playlist = """
        #EXTM3U
        #EXT-X-TARGETDURATION:1
        #EXT-X-PROGRAM-DATE-TIME:2024-05-01T10:00:00.000Z
        #EXT-X-DATERANGE:ID="ad-1",CLASS="ads",START-DATE="2024-05-01T10:00:00.500Z",DURATION=0.7
        #EXTINF:1.0,
        a.ts
        #EXT-X-DATERANGE:ID="ad-2",START-DATE="2024-05-01T10:00:01.000Z",END-DATE="2024-05-01T10:00:01.250Z"
        #EXTINF:1.0,
        b.ts
    """.trimIndent()

    private val main = Handler(Looper.getMainLooper())
    private val playlistBus = PlaylistEventBus(main)
    private val ads = AdEventBus(main)
    private val metadata = SourceEventBus(main, playlistBus, ads)
    /**
     * The whole array goes to the buffer EventHandler below, and its first bus is the one
     * CueTracker is built with.
     */
    private val buffer = arrayOf<EventBus>(BufferEventBus(main), BufferEventBus(main))
    /**
     * The second SourceEventBus passed is metadata, the bus on which the first test counts parsed
     * cues.
     */
    private val cueTracker = CueTracker(SourceEventBus(main, playlistBus, ads), metadata, buffer[0] as BufferEventBus, SetupEventBus(main), ItemEventBus(main, playlistBus, ads))
    private val timedMetadataListeners = t1_2()
    private val tracker = PlaylistTimeTracker(playlistBus, SeekEventBus(main, playlistBus, ads), cueTracker, timedMetadataListeners, CueParserImpl())

    /** What the player's binding does when ExoPlayer loads a new HLS playlist. */
    private fun newManifest() {
        // The URI only serves as the base that relative segment names like a.ts resolve against.
        val media = HlsPlaylistParser().parse(Uri.parse("https://live.example/cues.m3u8"), playlist.byteInputStream()) as HlsMediaPlaylist
        // Reflection opens HlsManifest's first declared constructor and builds it from a null
        // multivariant playlist and the parsed media playlist.
        val manifest = HlsManifest::class.java.declaredConstructors[0].apply { isAccessible = true }.newInstance(null, media)
        // The tracker reads the cues from the manifest; the timeline passed along is empty.
        tracker.onTimelineChanged(Timeline.EMPTY, manifest, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
    }

    /**
     * Alternates 100 ms of main-looper time with short real sleeps so work on other threads can
     * progress; after 30 s it returns without failing, leaving the following asserts to report the
     * timeout.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun manifestCuesAreEmittedOnceAsTheBufferPassesThem() {
        var parsed = 0
        metadata.addListener(MetadataEventType.METADATA_CUE_PARSED, object : UnmuteListener {
            override fun unmute() {
                parsed++
            }
        })

        newManifest()
        // Three cues are expected: the program date-time span and the two date ranges.
        runUntil { cueTracker.cues.size == 3 }
        // Sorting by start makes the asserts independent of the order in which CueTracker stores
        // its cues.
        val cues = cueTracker.cues.map { it as TimedMetadata }.sortedBy { it.start }
        // Spans in seconds: ad-1 starts at 0.5 and lasts 0.7, giving 1.2, and ad-2 runs from 1.0
        // to 1.25.
        assertEquals(listOf(0.0 to 1.0, 0.5 to 1.2, 1.0 to 1.25), cues.map { it.start to it.end })
        assertEquals(listOf(TimedMetadata.Type.PROGRAM_DATE_TIME, TimedMetadata.Type.DATE_RANGE, TimedMetadata.Type.DATE_RANGE), cues.map { it.type })
        // The CLASS attribute of the DATERANGE tag is kept on its cue.
        assertEquals("ads", (cues[1] as DateRangeCue).attributes["CLASS"])

        cueTracker.started = true
        val bufferEvents = EventHandler(Handler(), main, AdsUiFactory(RuntimeEnvironment.getApplication()), "BufferEventHandler",
            BufferEventType::class.java, BufferCallbacks(), buffer)
        // 25 percent of a 4 s duration buffers to 1 s, which covers the cues starting at 0.0 and
        // 0.5; the one starting exactly at 1.0 is not yet emitted, so the count is 2.
        bufferEvents.onEvent("bufferChange", """{"bufferPercent": 25, "duration": 4, "position": 0}""")
        // The event is only posted, so the looper must idle before the count changes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, parsed)
        // 50 percent reaches 2 s and passes the cue at 1.0; the first two cues are not emitted
        // again, so the count rises to exactly 3.
        bufferEvents.onEvent("bufferChange", """{"bufferPercent": 50, "duration": 4, "position": 0}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, parsed)
    }

    @Test
    fun timedMetadataListenersHearEachCueAsPlaybackReachesIt() {
        val api = NewsApiStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        val selector = DefaultTrackSelector(context)
        // Running the player on the main looper lets the test's looper idling drive playback.
        val player = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).setTrackSelector(selector).build()
        tracker.segmentCache = PlayerSession(player, PlayerBinding(player, AnalyticsAdapter(null)), selector)
        var changes = 0
        timedMetadataListeners.c.add(ChangeListener { changes++ })
        // The clip comes from the server started above, which is closed once playback has ended.
        player.setMediaItem(MediaItem.fromUri(api.url() + "/media/clip.wav"))
        player.prepare()
        newManifest()
        // Playback starts only after the tracker holds one pending message per cue.
        runUntil { tracker.pendingMessages.size == 3 }
        player.play()
        runUntil { player.playbackState == Player.STATE_ENDED }
        api.close()
        // One change per cue, as playback passes each of the three starts.
        assertEquals(3, changes)
    }
}
