/*
 * Renders a columnist detail page by handing ColumnistDetail the detail-columnist API link and the
 * COLUMNIST_DETAIL link type, and passes on the caller's path, pager state, index, visibility and
 * title unchanged.
 */
package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.helper.AppHelpers
import app.ui.compose.LinkType
import news.detail.columnist.ColumnistDetail

object ColumnistScreen {
    @Composable
    fun Show(
        path: String,
        pagerState: PagerState,
        index: Int,
        visible: Boolean,
        title: String,
    ) {
        ColumnistDetail(
            AppHelpers.getApiLinks().detailColumnist,
            path, LinkType.COLUMNIST_DETAIL,
            pagerState, index, visible, title
        )
    }
}
