/*
 * Passes a tab, its pager state, page index and list state unchanged to TabPage, adding no layout
 * of its own.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.TabData

@Composable
fun TabContent(
    tab: TabData,
    pagerState: PagerState,
    index: Int,
    listState: LazyListState,
) {

    TabPage(

        data = tab,
        pagerState = pagerState,
        index =index,
        listState,
    )

}
