/*
 * Scrolls the match list to the view model's counter and, with auto slide on, advances that
 * counter by one after five seconds.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import com.brivotor.core.domain.model.Config
import app.livescore.LiveScore2ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun AutoSlideCoroutine(listState: LazyListState, holder: LiveScore2ViewModel, config: Config, scope: CoroutineScope) {
    // True only while the counter is below the last match index, e.g. with 4 matches counters 0–2
    // keep sliding and 3 stops it.
    holder.isLoading.value =
        holder.refreshCounter.intValue < holder.matches.size - 1
    holder.isRefreshing.value = holder.refreshCounter.intValue > 0
    listState.scrollToItem(holder.refreshCounter.intValue, 0)
    // Auto Slide Logic
    if (config.widget.autoSlide) {
        // Cancelling first keeps at most one pending advance at a time.
        holder.collectJob?.cancel(null)
        holder.collectJob = scope.launch {
            delay(5000L)
            if (holder.isLoading.value) {
                val nextIndex = listState.firstVisibleItemIndex + 1
                holder.refreshCounter.intValue = nextIndex
            }
        }
    }
}
