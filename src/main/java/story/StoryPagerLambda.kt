package story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.Stories
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda class representing the story pager component.
 * This class handles the display and interaction logic for story page transitions.
 *
 * @param pageIndex The index of the current story page
 * @param storyState The current state of the story being displayed
 * @param holder The PlayerHolder managing media playback
 * @param scope The CoroutineScope for asynchronous operations
 * @param pagerState The state of the pager component
 * @param stories The list of story items to display
 * @param storyIndexState The mutable state of the current story index
 */
class StoryPagerLambda(
    private val pageIndex: Int,
    private val storyState: StoryState,
    private val holder: PlayerHolder,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val stories: List<Stories.Story>,
    private val storyIndexState: MutableIntState
) {

    @Suppress("MagicNumber")
    @Composable
    operator fun invoke() {
        val current = storyState.currentPageState.intValue
        // Only the pager's current page proceeds. Other pages draw nothing and leave activeHolder
        // and their player untouched.
        if (pageIndex != current) return
        // activeHolder is set before play, so storyState refers to the player that is now playing.
        storyState.activeHolder = holder
        // play is called on every composition of the current page, not only when it first becomes
        // current.
        holder.player.play()
        ThemedSurface {
            StoryPlayerLambda(holder, storyState, scope, pagerState, stories, storyIndexState).invoke()
        }

    }
}
