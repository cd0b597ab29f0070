/*
 * Checks FeatureResolver.resolveFeatures on configurations built by config(), which sets the
 * advertising config and a playlist of one item. The results are compared as ordered lists, so
 * both the set of features and their order matter.
 */
package app.features

import com.jwplayer.api.ads.ImaDaiConfiguration
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import com.jwplayer.pub.api.media.drm.MediaDrmCallback
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import androidx.media3.exoplayer.drm.ExoMediaDrm
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/** The features a configuration needs, from its advertising and from its items' ads, DRM and DAI settings. */
class FeatureResolverTest {
    private fun config(advertising: ImaDaiConfiguration?, item: PlaylistItem.Builder) = PlayerConfig.Builder().apply {
        advertisingConfig = advertising
        playlist = listOf(PlaylistItem(item))
    }.build()

    @Test
    fun featuresComeFromTheAdvertisingConfigOrTheItems() {
        // The item carries a media DRM callback whose provision and key requests answer with empty
        // byte arrays.
        val drmItem = PlaylistItem.Builder().apply { mediaDrmCallback = object : MediaDrmCallback {
            override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest) = ByteArray(0)
            override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest) = ByteArray(0)
        } }
        // An IMA DAI advertising config plus the DRM item give ADS, DRM and IMA_DAI, in that
        // order.
        assertEquals(listOf(Feature.ADS, Feature.DRM, Feature.IMA_DAI),
            FeatureResolver.resolveFeatures(config(ImaDaiConfiguration.Builder().build() as ImaDaiConfiguration, drmItem)).toList())

        // With no advertising config, ADS and IMA_DAI come from this item's ad schedule URL and
        // DAI settings, and DRM is absent because the item has no callback.
        val adItem = PlaylistItem.Builder().apply {
            adScheduleUrl = "https://ads.example/schedule.xml"
            imaDaiSettings = ImaDaiSettings("v1", "c1", null, null, ImaDaiSettings.b_2.HLS, null)
        }
        assertEquals(listOf(Feature.ADS, Feature.IMA_DAI), FeatureResolver.resolveFeatures(config(null, adItem)).toList())
    }
}
