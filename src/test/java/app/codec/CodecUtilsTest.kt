/*
 * Robolectric tests of the converter from CodecUtils.converter(): each parses a playlist item from
 * JSON with parsePlaylistItem, writes it back with playlistItemToJson and checks fields of the
 * result.
 */
package app.codec

import captions.CaptionKind
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The converter PlayerFactory takes from CodecUtils: player playlist JSON to an item with its captions, and back. */
@RunWith(RobolectricTestRunner::class)
class CodecUtilsTest {
    @Test
    fun converterReadsAnItemWithItsCaptionsAndWritesItBack() {
        val converter = CodecUtils.converter()
        // The input has a media id, a start time of 5, one source and one captions track marked
        // default.
        val item = converter.parsePlaylistItem(JSONObject("""{"title": "Haber", "file": "https://media.example/a.m3u8",
            "mediaid": "Ab12Cd34", "starttime": 5, "sources": [{"file": "https://media.example/a.m3u8"}],
            "tracks": [{"file": "https://media.example/tr.vtt", "kind": "captions", "label": "TR", "default": true}]}"""))
        assertEquals("Ab12Cd34", item.mediaId)
        // single() also fails unless exactly one track was read.
        assertEquals(CaptionKind.CAPTIONS, item.tracks.single().kind)

        val json = converter.playlistItemToJson(item)
        assertEquals("Haber", json.getString("title"))
        // An integer starttime of 5 reads back as 5.0; the delta of 0.0 demands the exact value.
        assertEquals(5.0, json.getDouble("starttime"), 0.0)
        assertEquals("https://media.example/a.m3u8", json.getJSONArray("sources").getJSONObject(0).getString("file"))
        val track = json.getJSONArray("tracks").getJSONObject(0)
        // Joining the four track fields into one string checks them all in one assert, default
        // included as true.
        assertEquals("https://media.example/tr.vtt captions TR true",
            "${track["file"]} ${track["kind"]} ${track["label"]} ${track["default"]}")
    }

    @Test
    fun captionOfAnUnknownKindIsWrittenWithoutItsKind() {
        val converter = CodecUtils.converter()
        // subtitles is the kind this test treats as unknown, and no default is given.
        val item = converter.parsePlaylistItem(JSONObject("""{"file": "https://media.example/a.mp4",
            "tracks": [{"file": "https://media.example/tr.vtt", "kind": "subtitles", "label": "TR"}]}"""))
        val track = converter.playlistItemToJson(item).getJSONArray("tracks").getJSONObject(0)
        // The missing default is written back as false, while file and label survive unchanged.
        assertEquals("https://media.example/tr.vtt TR false", "${track["file"]} ${track["label"]} ${track["default"]}")
        // The unknown kind leaves no kind key at all rather than an empty or substitute value.
        assertEquals(false, track.has("kind"))
    }

    @Test
    fun drmSourceIsWrittenBackWithItsLicenseOnce() {
        val converter = CodecUtils.converter()
        // The first source carries a widevine license URL and the second has no DRM.
        val item = converter.parsePlaylistItem(JSONObject("""{"file": "https://media.example/d.mpd", "mediaid": "Dr12",
            "sources": [{"file": "https://media.example/d.mpd", "drm": {"widevine": {"url": "https://license.example/wv"}}},
            {"file": "https://media.example/d.m3u8"}]}"""))
        val sources = converter.playlistItemToJson(item).getJSONArray("sources")
        // Two sources in and two out, so the license is not copied into an extra source.
        assertEquals(2, sources.length())
        assertEquals("https://license.example/wv", sources.getJSONObject(0).getJSONObject("drm").getJSONObject("widevine").getString("url"))
        // The second source keeps its own file and order.
        assertEquals("https://media.example/d.m3u8", sources.getJSONObject(1).getString("file"))
    }
}
