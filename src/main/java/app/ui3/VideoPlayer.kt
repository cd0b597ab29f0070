/*
 * Shows the data's video player inside a full-width themed surface, padded with the widget padding
 * from the config. Playback starts only when the video has a non-empty URL.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.padded
import app.ui.compose.ThemedSurface
import app.video.VideoPlayerUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stats

/**
 * Verideki video oynatıcıyı, video adresi boş değilse ThemedSurface içinde gösterir.
 */
@Composable
fun VideoPlayer(
    data: Data, pagerViewPage: Int, events: Stats?, pagerState: PagerState
) {
    // The config may be null here; its padding and the play call both accept that.
    val config = data.config
    // Without a video player nothing is drawn, not even the surface.
    val video = data.videoPlayer ?: return

    // The surface is drawn even when the URL check below fails, so it stays as an empty padded
    // area in that case.
    ThemedSurface(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padded(config?.widget?.padding ?: Config.Padding())
    ) {
        // The ad units are passed to the player as they are.
        val resolvedAdId = video.adUnits

        if (!video.videoUrl.isNullOrEmpty()) {
            // The page index and pager state are passed through together with the stats and
            // config.
            VideoPlayerUtils.play(
                pagerViewPage,
                pagerState,
                video,
                resolvedAdId,
                stats = events,
                config = config
            )
        }
    }
}
