/*
 * Runs pagerEffectBlock in a coroutine bound to the composition, giving it the items, a shared
 * mutable string holder, a coroutine scope and a lifecycle owner.
 */
package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class PagerEffect(
    private val pagerState: PagerState,
    private val items: List<String>,
    private val lookup: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
) {
    @Composable
    fun Content() {
        // Keyed on pagerState, so the block is cancelled and restarted only when a different state
        // object arrives.
        LaunchedEffect(pagerState) {
            pagerEffectBlock(pagerState, items, lookup, scope, lifecycleOwner)
        }
    }
}
