/*
 * Lazy-list content that adds the template items for the entry at startIndex in the data list,
 * passing along the coroutine scope and the outer pager state.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import app.notification.addTemplateItems
import com.brivotor.core.domain.model.Data
import kotlinx.coroutines.CoroutineScope

class DataPagerContent(
    private val dataList: List<Data>,
    private val startIndex: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A startIndex outside the list throws, and a new pager state with zero pages is created
        // on each call.
        lazyListScope.addTemplateItems(
            dataList[startIndex],
            coroutineScope,
            PagerState { 0 },
            pagerState,
            null,
            startIndex
        )
    }
}
