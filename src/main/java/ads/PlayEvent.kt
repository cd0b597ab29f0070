package ads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.AdUnit

/** The "advertorial" widget. */
object PlayEvent {
    /**
     * A sponsored slot of a page list: the ad unit drawn as [AdContent] draws an inline ad, on a
     * page of its own (so only the list position at [listIndex] gates it).
     */
    @Composable
    fun Advertorial(
        advertorial: AdUnit?,
        isHidden: Boolean,
        listIndex: Int,
        lazyListState: LazyListState?
    ) {
        val singlePage = rememberPagerState { 1 }
        AdContent<Any>(advertorial, singlePage, isHidden, 0, listIndex, lazyListState, null)
    }
}
