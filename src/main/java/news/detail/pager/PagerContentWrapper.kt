/*
 * Renders one pager entry by passing its path, pager state, index, visibility flag and title
 * straight to PagerPlayer.PagerContent.
 */
package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class PagerContentWrapper(
    private val path: String,
    private val pagerState: PagerState,
    private val index: Int,
    private val visible: Boolean,
    private val title: String,
) {
    @Composable
    fun Content() {
        PagerPlayer.PagerContent(path, pagerState, index, visible, title)
    }
}
