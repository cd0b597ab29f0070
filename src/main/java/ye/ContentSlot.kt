package ye

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import app.helper.LoadState
import callback.OnVisibleCallback
import com.brivotor.core.domain.model.AdUnitPage
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.ServiceData
import com.brivotor.core.domain.model.Stats
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Paged page loader behind every widget list. Subclasses say where a page comes from
 * ([fetchFrom]); the slot keeps the widget list, the next-page link, the page's ads and stats.
 */
abstract class ContentSlot<T>(val networkHelper: FirstFrameEvent) : ViewModel(), OnVisibleCallback<T> {
    /** Page link as the menu gives it; [path] wins over it when set. */
    var link: String? = null
    var path: String? = null
    /** Pager label of the current item (detail pages). */
    var label: String? = null

    val dataList: MutableState<List<Data>?> = mutableStateOf(null)
    /** Service status of the last answer (meta.status), 0 before any. */
    val statusCode: MutableIntState = mutableIntStateOf(0)
    var stats: Stats? by mutableStateOf(null)
    var adUnitPage: AdUnitPage? by mutableStateOf(null)
    var nextPageUrl: String? by mutableStateOf(null)

    /** State of the last page request; [loading] is the same state. */
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)
    val loading: MutableState<LoadState> get() = loadState
    var isLoadingMore: Boolean by mutableStateOf(false)
    var isRefreshing: Boolean by mutableStateOf(false)
    val isPullRefreshEnabled: MutableState<Boolean> = mutableStateOf(true)

    val isStickyVisible: MutableState<Boolean> = mutableStateOf(false)
    val isStickyClosed: MutableState<Boolean> = mutableStateOf(false)
    /** Whether an ad of this page is showing. */
    var isVisible: Boolean by mutableStateOf(false)

    /** Link the current list was loaded from. */
    var loadedLink: String? = null
        private set
    private var pageJob: Job? = null
    private var moreJob: Job? = null

    /** The first page of [link]/[path]; null when there is nothing to ask. */
    open suspend fun fetchFrom(): Flow<ServiceData?>? = null

    override fun setAdVisible(visible: Boolean) {
        isVisible = visible
    }

    /** Loads the first page again and replaces the list. */
    fun load(): Job {
        pageJob?.cancel()
        moreJob?.cancel()
        val target = path ?: link
        loadState.value = LoadState.Loading
        return viewModelScope.launch {
            try {
                val flow = fetchFrom()
                if (flow == null) {
                    loadState.value = LoadState.Error("no page")
                } else {
                    flow.collect { answer ->
                        loadedLink = target
                        take(answer, append = false)
                    }
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                loadState.value = LoadState.Error(e.message ?: e.toString())
            } finally {
                if (isActive) isRefreshing = false
            }
        }.also { pageJob = it }
    }

    /** Appends the page behind [nextPageUrl]; one request at a time. */
    open fun loadMore() {
        val next = nextPageUrl
        if (next.isNullOrEmpty() || moreJob?.isActive == true) return
        moreJob = viewModelScope.launch {
            try {
                val flow = fetchPage(next)
                if (flow == null) {
                    loadState.value = LoadState.Error("no page")
                } else {
                    flow.collect { answer -> take(answer, append = true) }
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                loadState.value = LoadState.Error(e.message ?: e.toString())
            } finally {
                isLoadingMore = false
            }
        }
    }

    /** A next page by its link; the plain page request of the subclass by default. */
    open suspend fun fetchPage(url: String): Flow<ServiceData?>? {
        val saved = path
        path = url
        return try { fetchFrom() } finally { path = saved }
    }

    private fun take(answer: ServiceData?, append: Boolean) {
        if (answer == null) {
            loadState.value = LoadState.Error("empty answer")
            return
        }
        statusCode.intValue = answer.meta?.status ?: 0
        val items = answer.data.orEmpty()
        if (append) {
            dataList.value = dataList.value.orEmpty() + items
        } else {
            dataList.value = items
            stats = answer.stats
            adUnitPage = answer.adUnits
        }
        nextPageUrl = answer.pagination?.next_url
        loadState.value = LoadState.Success(items)
    }
}
