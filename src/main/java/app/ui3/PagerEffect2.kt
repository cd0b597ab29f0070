/*
 * A composable effect that calls syncPagerWithList with the given list state, page index and pager
 * state.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

// Sayfa indeksi değiştiğinde pager ile listeyi eşitler
class PagerEffect2(
    private val pageIndex: MutableIntState,
    private val listState: LazyListState,
    private val pagerState: PagerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading intValue here subscribes this composable to index changes.
        val currentIndex = pageIndex.intValue
        // The effect is keyed on the index. A new value cancels a sync that is still running and
        // starts a new one, while recomposing with the same value does not restart it.
        LaunchedEffect(currentIndex) {
            syncPagerWithList(listState, pageIndex, pagerState)
        }
    }
}
