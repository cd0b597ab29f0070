package story

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.StoryScreenParams

/**
 * Lambda class representing the Story screen composable.
 * This class encapsulates the parameters and state needed to display a story screen.
 *
 * @property params Story screen parameters containing configuration for the screen
 * @property storyState Current state of the story screen
 * @property storyPrefs User preferences for story display settings
 * @property flags Recomposition flags passed on to the story screen
 */
class StoryScreenLambda(
    private val params: StoryScreenParams,
    private val storyState: StoryState,
    private val storyPrefs: StoryPrefs,
    private val flags: Int
) {
    /**
     * All four values are forwarded to StoryScreen unchanged. flags is passed through as received.
     */
    @Composable
    operator fun invoke() {
        StoryScreen(params, storyState, storyPrefs, flags)
    }
}
