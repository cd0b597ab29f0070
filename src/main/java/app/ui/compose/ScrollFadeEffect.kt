package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import com.brivotor.core.domain.model.Config
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll fade of a widget's capped list ([config]'s widget): keeps [offsetActual] at how far
 * the list has scrolled from its top, in px, at most [fadeHeight]. The fade over the list's top
 * edge is that tall, so it grows in as the list leaves its top and is gone back at the top.
 */
class ScrollFadeEffect(
    private val listState: LazyListState,
    private val offsetActual: MutableFloatState,
    private val fadeHeight: Float,
    private val config: Config,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            if (listState.firstVisibleItemIndex > 0) fadeHeight
            else listState.firstVisibleItemScrollOffset.toFloat().coerceAtMost(fadeHeight)
        }.collect { offsetActual.floatValue = it }
    }
}
