package ye

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.helper.AppHelpers.trackStatsEvent
import app.notification.TemplateRenderer
import app.ui.compose.LinkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Running item index of the list being built; ArticleListItems resets it. */
var indexCounter: Int = 0

/** What a screen does on its lifecycle events (screen tracking). */
fun interface CaptionsListEvent {
    fun onEvent(event: Lifecycle.Event)
}

/** Forwards the owner's lifecycle events to the latest event handler; removed on dispose. */
class TrackScreenObserver(
    ownerState: State<LifecycleOwner>,
    eventState: State<CaptionsListEvent>
) : DisposableEffectResult {
    private val lifecycle = ownerState.value.lifecycle
    private val observer = LifecycleEventObserver { _, event -> eventState.value.onEvent(event) }

    init {
        lifecycle.addObserver(observer)
    }

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

/** Pull-to-refresh: reloads the first page, then goes back to the top. */
class ArticleRefresh(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val viewModel: ContentSlot<*>
) {
    init {
        viewModel.isRefreshing = true
        val job = viewModel.load()
        scope.launch {
            job.join()
            listState.scrollToItem(0)
        }
    }
}

/** The page's widget list with paging and screen tracking. */
@Composable
fun ArticleListBody(viewModel: ContentSlot<*>, linkType: LinkType?, scope: CoroutineScope, listState: LazyListState) {
    val items = viewModel.dataList.value.orEmpty()
    val stickyHeaderPagerState = rememberPagerState { 0 }
    val stickyAdPagerState = rememberPagerState { 0 }
    val topTitle = remember { mutableStateOf("") }
    // The scroll-to-top actions act on the list shown last.
    TemplateRenderer.lazyListState = listState
    TrackScreenState { event ->
        // Coming back to the page reports the screen again and makes its list the scroll target.
        if (event == Lifecycle.Event.ON_RESUME) {
            TemplateRenderer.lazyListState = listState
            viewModel.stats?.let { trackStatsEvent(it, 0) }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(TemplateRenderer.themeColor),
        state = listState,
        content = ArticleListItems(
            if (linkType == LinkType.HOME) 0 else 1,
            listState,
            stickyHeaderPagerState,
            stickyAdPagerState,
            topTitle,
            items,
            scope,
            viewModel
        )
    )
    ScrollEndLoadEffect(listState, viewModel)
    LoadingAnimation(viewModel.isLoadingMore, false)
}

/** The bottom sticky ad slot of a page. */
object RenderCounter {
    @Composable
    fun incrementRefreshHubRequest(viewModel: ContentSlot<*>, listState: LazyListState, linkType: LinkType) {
        // Room for the sticky banner while the ad SDK reports it shown; with no fill it stays empty.
        val sticky = viewModel.adUnitPage?.sticky
        if (sticky != null && viewModel.isStickyVisible.value && !viewModel.isStickyClosed.value) {
            Box(Modifier.fillMaxWidth().height((sticky.height ?: 50).dp))
        }
    }
}
