package uh

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.helper.LoadState
import kotlinx.coroutines.CoroutineScope
import ye.ContentSlot

/**
 * Starts the slot's first page when the list is shown without one, or when its link changed
 * since the last load; a load already running is left alone.
 */
fun DisposableEffectScope.ContentSlotEffect(viewModel: ContentSlot<*>, scope: CoroutineScope): DisposableEffectResult {
    val target = viewModel.path ?: viewModel.link
    val stale = viewModel.dataList.value == null || viewModel.loadedLink != target
    if (stale && viewModel.loadState.value != LoadState.Loading) {
        viewModel.load()
    }
    return onDispose { }
}
