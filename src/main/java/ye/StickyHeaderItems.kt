/*
 * Builds the lazy list content for the sticky-header part of a page. Only items flagged as sticky
 * headers are attached through attachTemplateItems, and no list state is passed.
 */
package ye

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.notification.attachTemplateItems
import com.brivotor.core.domain.model.Data
import kotlinx.coroutines.CoroutineScope

val StickyHeaderItems: (List<Data>, ContentSlot<*>, CoroutineScope, PagerState, PagerState, Int, MutableState<String>) ->
							   (LazyListScope.() -> Unit) = { items, viewModel, scope, stickyHeaderPagerState, stickyAdPagerState, pageId, initialTitle ->
	{
		items.forEachIndexed { index, item -> 
			if (item.config?.widget?.isStickyHeader == true) {
				// boxId is the item's position in the full list, so skipped items leave gaps, for
				// example ids 0 and 3.
				attachTemplateItems(
					lazyListScope = this,
					data = item,
					coroutineScope = scope,
					headerState = stickyHeaderPagerState,
					adThemeState = stickyAdPagerState,
					stats = viewModel.stats,
					pageId = pageId,
					boxId = index,
					viewModel = viewModel,
					topTitle = initialTitle,
					lazyListState = null
				)
			}
		}
	}
}
