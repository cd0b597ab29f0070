/*
 * Advances the pager one page after a delay, wrapping back to startPage after the last page. The
 * animation job is kept in a shared Ref, so every call can replace the job from the previous call.
 */
package app.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import coroutines.SuspendUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HPagerScrollEffect(
    sliderState: CarouselState,
    job: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    pagerState: PagerState,
    startPage: Int
) {
    delay(sliderState.autoScrollDelay)
    SuspendUtils.awaitResume()
    // The previous scroll is cancelled first, so no more than one animation runs at a time.
    job.element?.cancel()
    // The animation is launched in the outer scope so that it is not cancelled when the page
    // change restarts the keyed effect in the middle of the animation.
    job.element = scope.launch {
        var next = pagerState.currentPage + 1
        // Wrap around to the start page after the last one
        if (next > (pagerState.pageCount - 1)) {
            next = startPage
        }
        pagerState.animateScrollToPage(
            page = next,
            animationSpec = tween(durationMillis = sliderState.animationDuration)
        )
    }
}
