/*
 * Launches a MetaEvent effect for a lazy list, handing it the scroll offset state and the scroll
 * amount.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember

class ScrollOffsetEffect(
    private val `$scrollAmount`: Float,
    private val listState: LazyListState,
    private val scrollOffsetState: MutableFloatState
) {
    @Composable
    operator fun invoke() {
        // Keyed on listState only, so a changed scroll amount alone keeps the old MetaEvent until
        // the list state changes.
        val effect = remember(listState) {
            MetaEvent(listState, scrollOffsetState, `$scrollAmount`)
        }
        LaunchedEffect(listState, effect)
    }
}
