package story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.StoryScreenParams

/**
 * Lambda class representing the content of a page in a horizontal pager for displaying stories.
 *
 * @property pageIndex The index of the current page being displayed.
 * @property pagerState The state of the horizontal pager.
 * @property params The parameters containing all persons and their stories.
 * @property storyPrefs Preferences for story settings and interactions.
 * @property storyState The current state of the story being played.
 */
class StoryPagerPageLambda(
    private val pageIndex: Int,
    private val pagerState: PagerState,
    private val params: StoryScreenParams,
    private val storyPrefs: StoryPrefs,
    private val storyState: StoryState,
) {

     @Composable
    operator fun invoke(


    ) {
        // The last index is the trailing page that StoryCountLambda adds after the persons. It
        // draws only black and reads no person, since persons has no entry at that index.
        val lastIndex = pagerState.pageCount - 1
        when {
            pageIndex == lastIndex -> {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black))
            }
            else -> {
                // A missing person or story list leaves the page undrawn.
                val stories = params.persons[pageIndex] ?: return
                val storyList = stories.stories ?: return
                val id = storyList.map { it?.external }
                val persisted =
                    storyPrefs.readAll().firstOrNull { it.personId == stories.name }?.stories
                val latest =
                    persisted?.lastOrNull() ?: ""    // resume key
                // Playback resumes after the last persisted id. With ids [a, b, c] and latest b,
                // the index is 1 + 1 = 2. With latest c, 3 is not below 3, so it wraps to 0. An
                // unknown id gives -1 + 1 = 0.
                val newIdx = (id.indexOf(latest) + 1).takeIf { it < storyList.size } ?: 0
                // This is written on every composition, so it replaces any index set since.
                stories.storyIndexState.intValue = newIdx

                ThemedSurface(
                    modifier = Modifier.fillMaxSize().background(Color.Black)
                        .graphicsLayer(
                            remember(pagerState, pageIndex) { PageLayerLambda(pagerState, pageIndex) }),
                    Content = { StoryPageHeaderLambda(storyList, pageIndex, pagerState, stories, stories.storyIndexState, storyState, storyPrefs)() },
                )
            }

        }
    }
}
