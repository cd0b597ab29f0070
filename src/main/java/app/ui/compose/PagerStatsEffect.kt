/*
 * Starts an AdWarningEvent effect for a pager, keyed on the pager state alone. New page index,
 * stats or title values therefore do not restart it.
 */
package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.brivotor.core.domain.model.Stats

class PagerStatsEffect(
    private val pagerState: PagerState,
    private val `$pageIndex`: Int?,
    private val `$stats`: Stats,
    private val `$title`: String?
) {
    @Composable
    operator fun invoke() {
        val title = `$title`
        LaunchedEffect(pagerState, AdWarningEvent(pagerState, `$pageIndex`, `$stats`, title))
    }
}
