package story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.brivotor.core.domain.model.Stories

/**
 * Lambda class for managing story effects and state changes.
 * This class handles the composable effect triggered when story index changes.
 *
 * @param storyIndexState Mutable state containing the current story index
 * @param pagerState State of the current page in the story list
 * @param pageIndex Index of the current page being viewed
 * @param storyPrefs User preferences for story display settings
 * @param story The current story being displayed
 * @param stories List of Story objects representing the collection of stories
 */
class StoryEffectLambda(
    private val storyIndexState: MutableIntState,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val storyPrefs: StoryPrefs,
    private val story: Stories,
    private val stories: List<Stories.Story>,
) {
     @Composable
    operator fun invoke() {
        // The index is read here and used as the effect key. Each change cancels the running
        // StoryEffectCoroutine and starts a new one with the current state.
        val idx = storyIndexState.intValue
        LaunchedEffect(idx) { StoryEffectCoroutine(pagerState, pageIndex, storyPrefs, story, stories, storyIndexState).invoke() }
    }
}
