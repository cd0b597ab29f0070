package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the detail pager: [lookup] holds the path of the settled page, and the shared player is
 * released when the pager leaves its page or the screen is destroyed.
 */
suspend fun pagerEffectBlock(
    pagerState: PagerState,
    items: List<String>,
    lookup: Ref.ObjectRef<String>,
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
) {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) PagerPlayer.release()
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    try {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            val path = items.getOrNull(page) ?: return@collect
            if (lookup.element != path) {
                PagerPlayer.player?.let { ReleasePlayerAction(it).invoke() }
                lookup.element = path
            }
        }
    } finally {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
