/*
 * Fills one page of a horizontal pager: ScaffoldPanel wraps the page using the constructor's index
 * and title, and PagerPlayer renders the item string for that page.
 */
package news.detail.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.ui.compose.ScaffoldPanel
import com.brivotor.core.domain.cellmodel.ClickItemData

class HorizontalPagerContent(
    private val pagerState: PagerState,
    private val index: Int,
    private val title: String,
    private val items: List<String>,
    private val data: ClickItemData,
) {
    @Composable
    fun Content(scope: PagerScope, page: Int) {
        ScaffoldPanel(page, pagerState, index, title) {
            // page must be below items.size, and a null isComeFromNotify is passed as false.
            PagerPlayer.PagerContent(
                items[page],
                pagerState, page,
                data.isComeFromNotify ?: false,
                title
            )
        }
    }
}
