/*
 * Packages the auto-advance effect as a callable composable object. Because it is keyed on
 * currentPage, its countdown restarts after every page change, whether that change was manual or
 * automatic.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class HPagerLaunchedEffect constructor(
    private val pagerState: PagerState,
    private val sliderState: CarouselState,
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val startPage: Int
) {

    @Composable
    operator fun invoke() {
        // When the page changes, the running delay is cancelled and a fresh wait begins.
        LaunchedEffect(pagerState.currentPage) {
            HPagerScrollEffect(
                sliderState = sliderState,
                job = job,
                scope = scope,
                pagerState = pagerState,
                startPage = startPage,
            )
        }
    }
}
