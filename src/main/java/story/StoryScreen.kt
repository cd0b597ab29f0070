/*
 * Hosts the story pager and drives the shared StoryState from whichever page has settled. Each
 * settle runs StoryFadeCoroutine, records the page so page content can tell whether it is current,
 * and exits on the last page. Page content is remembered against its four inputs, so it is rebuilt
 * only when one of them changes.
 */
package story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brivotor.core.domain.model.StoryScreenParams

/**
 * Full-screen story viewer: one pager page per person, opened on the tapped one, plus a trailing
 * black page; settling on that page leaves the screen.
 */
@Composable
fun StoryScreen(params: StoryScreenParams, storyState: StoryState, storyPrefs: StoryPrefs, @Suppress("UNUSED_PARAMETER") flags: Int) {
    val pagerState = rememberPagerState(initialPage = params.startingIndex, pageCount = StoryCountLambda(params))
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            StoryFadeCoroutine(storyState)()
            // Per-page content compares against this value to pause players and to show the
            // current story's progress.
            storyState.currentPageState.intValue = page
            // The last index is the trailing black page. For example, with a page count of 4,
            // settling on page 3 calls onExitClick, which pauses the active player.
            if (page == pagerState.pageCount - 1) storyState.onExitClick()
        }
    }
    val content = remember(pagerState, params, storyPrefs, storyState) {
        StoryPagerContentLambda(pagerState, params, storyPrefs, storyState)
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.Black),
    ) { page -> content(this, page) }
}
