/*
 * Click handler for one story: it passes the story's external value, the whole story list and this
 * story's index as the starting position to the app's external-link handler.
 */
package app.ui3

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Stories
import com.brivotor.core.domain.model.StoryScreenParams

class StoryClickAction(
    private val story: Stories,
    private val stories: List<Stories>,
    private val storyIndex: Int
) : () -> Unit {
    override fun invoke() {
        AppHelpers.handleExternalLink(
            ClickItemData(
                external = story.external,
                storyParams = StoryScreenParams(
                    persons = stories,
                    startingIndex = storyIndex
                )
            )
        )
    }
}
