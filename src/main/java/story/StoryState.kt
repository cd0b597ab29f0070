package story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the story screen. [alpha] is the progress (0..1) of the story being played,
 * [currentPageState] the page the pager settled on, [activeHolder] the player that plays now.
 */
class StoryState(private val onExit: () -> Unit) {

    val alpha: Animatable<Float, AnimationVector1D> = Animatable(0f)

    val currentPageState: MutableIntState = mutableIntStateOf(0)

    var activeHolder: PlayerHolder? = null

    private var job: Job? = null
    private var jobKey: Pair<Int, Int>? = null

    fun onExitClick() {
        activeHolder?.player?.pause()
        onExit()
    }

    /**
     * Runs the progress of the current story over the rest of its duration; at the end moves to
     * the next story of the person, or to the next page after the last one. A call for the story
     * that is already running does nothing.
     */
    fun updateStory(scope: CoroutineScope, pagerState: PagerState, total: Int, storyIndexState: MutableIntState) {
        val key = currentPageState.intValue to storyIndexState.intValue
        if (jobKey == key && job?.isActive == true) return
        jobKey = key
        job?.cancel()
        val player = activeHolder?.player
        val duration = player?.duration?.takeIf { it > 0 } ?: DEFAULT_DURATION_MS
        job = scope.launch {
            val remaining = ((1f - alpha.value) * duration).toInt().coerceAtLeast(0)
            alpha.animateTo(1f, tween(remaining, easing = LinearEasing))
            if (storyIndexState.intValue < total - 1) {
                storyIndexState.intValue += 1
            } else if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    companion object {
        private const val DEFAULT_DURATION_MS = 5000L
    }
}
