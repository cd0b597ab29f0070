/*
 * Fills a LazyRow with the regular stories followed by the reels, giving each item its index in
 * that combined list.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stories
import com.brivotor.core.domain.model.StoryPrefData

/**
 * LazyRow content: joins both story lists and emits one item per story.
 */
class StoriesRowScope(
    val stories: ArrayList<Stories>,
    val reelsStories: ArrayList<Stories>,
    val config: Config,
    val data: Data,
    val position: Int,
    val limit: Int,
    val prefs: List<StoryPrefData>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Builds a new combined list; with 3 stories and 2 reels, the reels get indices 3 and 4.
        val allStories = stories + reelsStories
        allStories.forEachIndexed { index, story ->
            scope.item {
                // Every item receives the whole combined list as well as its own index.
                StoryItem(config, data, story, position, limit, allStories, index, prefs)
            }
        }
    }
}
