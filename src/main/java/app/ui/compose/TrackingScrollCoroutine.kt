/*
 * When run as an effect, launches ScrollToLastItemCoroutine in the stored outer scope, so
 * cancelling the effect does not cancel the scroll.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingScrollCoroutine(
    private val `$scope`: CoroutineScope,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        `$scope`.launch(block = ScrollToLastItemCoroutine(listState))
    }
}
