/*
 * Triggers paging and a completion stat once the list is scrolled to its last item.
 */
package ye

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.helper.LoadState
import app.helper.AppHelpers.trackStatsEvent

@Composable
fun ScrollEndLoadEffect(lazyListState: LazyListState, viewModel: ContentSlot<*>) {
    val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
    // Reading layoutInfo here recomposes on scroll; with 30 items the branch runs once index 29 is
    // visible, and an empty list never enters it.
    if ((lastVisibleItem != null) && lastVisibleItem.index == lazyListState.layoutInfo.totalItemsCount - 1) {
        if (viewModel.nextPageUrl.isNullOrEmpty() == false && (viewModel.loadState.value != LoadState.Idle)) {
            // Keyed on the URL, so each next page is requested once, even across recompositions at
            // the end.
            LaunchedEffect(viewModel.nextPageUrl) {
                viewModel.isLoadingMore = true
                viewModel.loadMore()
            }
            LaunchedEffect(Unit) { ResetLoadingStateJob(viewModel).invoke() }
        }
        // Sent once each time the last item becomes visible.
        if (viewModel.stats?.firebase?.articleCompleted != null) {
            LaunchedEffect(viewModel.stats) {
                trackStatsEvent(viewModel.stats, 2)
            }
        }
    }
}
