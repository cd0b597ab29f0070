/*
 * Captures a label, color, a Float named iconRes, subtitle, selection flag, stats, description,
 * page index and pager state. When invoked as a composable, it passes all nine to showHtmlText
 * positionally, so field order here must match that function's parameters.
 */
package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brivotor.core.domain.model.Stats

class StatsItemContent(
    private val `$label`: String,
    private val `$color`: Color,
    private val `$iconRes`: Float,
    private val `$subtitle`: String,
    private val `$selected`: Boolean,
    private val `$stats`: Stats,
    private val description: String,
    private val `$pageIndex`: Int?,
    private val `$pagerState`: PagerState
) {
    @Composable
    operator fun invoke() {
        showHtmlText(
            `$label`, `$color`,
            `$iconRes`, `$subtitle`, `$selected`,
            `$stats`, description, `$pageIndex`,
            `$pagerState`
        )
    }
}
