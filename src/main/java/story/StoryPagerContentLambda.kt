package story

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.StoryScreenParams

/**
 * Lambda representation of the content of each page in a horizontal pager for displaying stories.
 *
 * @property pagerState The state of the horizontal pager containing story pages.
 * @property params Parameters for configuring the story screen including person details.
 * @property storyPrefs Preferences for story display and interaction settings.
 * @property storyState The current state of the story screen including playback information.
 */
class StoryPagerContentLambda(
    private val pagerState: PagerState,
    private val params: StoryScreenParams,
    private val storyPrefs: StoryPrefs,
    private val storyState:StoryState,
) {
    /**
     * Content of every pager page, the trailing page included. pagerScope is unused, and
     * StoryPagerPageLambda chooses what to draw from pageIndex.
     */
    @Composable
    operator fun invoke(


        pagerScope: PagerScope,
        pageIndex: Int,
    ) {
        ThemedSurface(
            Content = { StoryPagerPageLambda(pageIndex, pagerState, params, storyPrefs, storyState)() },
        )
    }
}
