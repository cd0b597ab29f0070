/*
 * Composable that restarts a launched effect whenever the popupLogs count changes. The effect
 * launches a scroll to the end of the list in the given scope.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

class LaunchTrackingEffect(
    private val `$listState`: LazyListState,
    private val `$scope`: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        val numItems = popupLogs.size

        LaunchedEffect(numItems, TrackingScrollCoroutine(`$scope`, `$listState`))
    }
}
