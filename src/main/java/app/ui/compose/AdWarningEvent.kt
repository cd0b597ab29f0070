package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.helper.AppHelpers
import com.brivotor.core.domain.model.Stats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The screen_view block PagerStatsEffect launches: waits until the pager has settled on
 * [pageIndex] (at once when it is null), writes [screenClass] into the stats and sends them.
 */
fun AdWarningEvent(
    pagerState: PagerState,
    pageIndex: Int?,
    stats: Stats,
    screenClass: String?,
): suspend CoroutineScope.() -> Unit = {
    if (pageIndex != null) {
        snapshotFlow { pagerState.settledPage }.first { it == pageIndex }
    }
    stats.firebase.screenView?.dimensions?.screenClass = screenClass
    AppHelpers.trackStatsEvent(stats, 0)
}
