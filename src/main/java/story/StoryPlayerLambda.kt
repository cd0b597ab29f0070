package story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.brivotor.core.domain.model.Stories
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda class representing the story player component.
 * This class encapsulates the functionality for rendering a story player screen.
 *
 * @param holder The PlayerHolder containing the current player instance.
 * @param storyState The current state of the story being displayed.
 * @param scope The coroutine scope for launching asynchronous operations.
 * @param pagerState The state of the pager containing the stories.
 * @param stories The list of story items to render.
 * @param storyIndexState The mutable state holding the current index of the story.
 */
class StoryPlayerLambda(
    private val holder: PlayerHolder,
    private val storyState: StoryState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val stories: List<Stories.Story>,
    private val storyIndexState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // updateStory runs only once the holder reports its player ready. Until then nothing
        // advances the story. total is this person's story count, including null entries.
        if (holder.isPlayerReady.value) {
            val total = stories.size
            storyState.updateStory(scope, pagerState, total, storyIndexState)
        }
    }
}
