package story

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.brivotor.core.domain.model.Stories

/**
 * The media layer of one person's page: a player for the story at the person's index, shown in a
 * PlayerView. It plays while the page is current, and the story is saved as viewed there.
 */
class StoryHeaderTitleContent(
    private val stories: List<Stories.Story>,
    private val pageIndex: Int,
    private val pagerState: PagerState,
    private val story: Stories,
    private val storyIndexState: MutableIntState,
    private val storyState: StoryState,
    private val storyPrefs: StoryPrefs,
) {
    @Composable
    operator fun invoke() {
        val idx = storyIndexState.intValue
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val url = stories.getOrNull(idx)?.external
        // A new story gets a new player; the old one is released.
        val holder = remember(url) { PlayerHolder(context, url) }
        DisposableEffect(holder) {
            onDispose {
                if (storyState.activeHolder === holder) storyState.activeHolder = null
                holder.release()
            }
        }
        LaunchedEffect(idx) { StoryFadeCoroutine(storyState)() }
        val currentPage = storyState.currentPageState.intValue
        LaunchedEffect(currentPage) { if (currentPage != pageIndex) holder.player.pause() }
        StoryEffectLambda(storyIndexState, pagerState, pageIndex, storyPrefs, story, stories)()
        key(holder) {
            AndroidView(factory = PlayerViewFactory(holder), modifier = Modifier.fillMaxSize(), update = PlayerViewUpdater)
        }
        StoryPagerLambda(pageIndex, storyState, holder, scope, pagerState, stories, storyIndexState)()
    }
}
