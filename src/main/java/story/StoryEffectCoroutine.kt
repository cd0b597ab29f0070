package story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import com.brivotor.core.domain.model.Stories
import kotlinx.coroutines.flow.first

/**
 * Once the pager settles on [pageIndex], the story at the person's index is saved as viewed.
 */
class StoryEffectCoroutine(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val storyPrefs: StoryPrefs,
    private val story: Stories,
    private val stories: List<Stories.Story>,
    private val storyIndexState: MutableIntState,
) {
    suspend operator fun invoke() {
        snapshotFlow { pagerState.settledPage }.first { it == pageIndex }
        val current = stories.getOrNull(storyIndexState.intValue) ?: return
        storyPrefs.save(story.name, current.external)
    }
}
