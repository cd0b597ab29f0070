package ads

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.LoadState
import ye.ContentSlot
import ye.LoadingAnimation

/** An ad-only row: the ad content at the row's full width (px). */
@Composable
fun AdRowContent(viewModel: ContentSlot<*>, content: @Composable (maxWidth: Int) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        content(constraints.maxWidth)
    }
}

/** The loading animation while the first page of the list is on its way. */
@Composable
fun ArticleListLoadingHeader(viewModel: ContentSlot<*>, listState: LazyListState) {
    val firstLoad = viewModel.loadState.value == LoadState.Loading && viewModel.dataList.value.isNullOrEmpty()
    LoadingAnimation(firstLoad, false)
}
