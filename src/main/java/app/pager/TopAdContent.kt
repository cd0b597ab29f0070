package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The carousel's auto slide: each page stays its delay, then the pager turns to the next. */
internal class TopAdContent(
    private val pagerState: PagerState,
    private val params: CarouselState,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val startPage: Int
) {
    @Composable
    fun Content() {
        HPagerLaunchedEffect(pagerState, params, jobRef, scope, startPage)()
    }
}
