package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.TabData

/** Item content of the tab row: the tab at the item's index. */
class TabPageItem(
    val tabs: ArrayList<TabData>,
    val pagerState: PagerState?,
    val listState: LazyListState,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie within tabs. Otherwise this throws IndexOutOfBoundsException.
        val tab = tabs[index]
        TabPage(tab, pagerState, index, listState)
    }
}
