/*
 * Builds the lazy list content for the non-sticky part of an article page. Each item whose widget
 * is flagged as not a sticky header is attached through attachTemplateItems, sharing the caller's
 * pager states, scope and list state. One trailing spacer item, sized from the page's sticky ad,
 * is appended last.
 */
package ye

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.notification.attachTemplateItems
import com.brivotor.core.domain.model.Data
import kotlinx.coroutines.CoroutineScope

val ArticleListItems: (Int, LazyListState, PagerState, PagerState, MutableState<String>, List<Data>, CoroutineScope, ContentSlot<*>) -> (LazyListScope.() -> Unit) = { pageId, lazyListState, stickyHeaderPagerState, stickyAdPagerState, initialTopTitle, items, scope, viewModel ->
									{
										// Reset before any item is attached; its value is passed
										// on as boxId.
										indexCounter = 0
										items.forEachIndexed { _, item ->
											if (item.config?.widget?.isStickyHeader == false) {
												attachTemplateItems(
													lazyListScope = this,
													data = item,
													coroutineScope = scope,
													headerState = stickyHeaderPagerState,
													adThemeState = stickyAdPagerState,
													stats = viewModel.stats,
													pageId = pageId,
													boxId = indexCounter,
													viewModel = viewModel,
													topTitle = initialTopTitle,
													lazyListState = lazyListState
												)
											}
										}
										// Spacer height follows the sticky ad height, 20 when none is configured
										val stickyHeight = viewModel.adUnitPage?.sticky?.height ?: 20
										item(content = {
											AdItemContent(viewModel, stickyHeight)
										}) 
									}
}
