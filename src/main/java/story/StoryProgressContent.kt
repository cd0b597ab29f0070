/*
 * Reads the story index, the settled page and StoryState's alpha during composition, so a change
 * in any of them redraws the row. updateStory animates alpha, and the bars follow it.
 */
package story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Stories

/**
 * The progress bars of one person's page, one per story: viewed ones full, the current one at
 * the story state's progress, the rest empty.
 */
class StoryProgressContent(
    private val stories: List<Stories.Story>,
    private val storyState: StoryState,
    private val pageIndex: Int,
    private val storyIndexState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        val current = storyIndexState.intValue
        // Alpha is shared by every page, so only the settled page lets it drive its current bar.
        // Other pages show that bar empty.
        val isCurrentPage = storyState.currentPageState.intValue == pageIndex
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // An empty story list draws an empty row.
            stories.indices.forEach { i ->
                val progress = when {
                    i < current -> 1f
                    i == current && isCurrentPage -> storyState.alpha.value
                    else -> 0f
                }
                // Weight 1 gives every bar an equal share of the width, with 2 dp gaps between
                // bars. The 50 percent corner radius rounds the ends into pills.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(DimensionUtils.scaledDp(0.8f))
                        .clip(RoundedCornerShape(50))
                        .background(Color.White.copy(alpha = 0.4f))
                ) {
                    // The fill fraction is clamped to 0..1 before it sets the white bar's width
                    // inside its translucent track.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress.coerceIn(0f, 1f))
                            .fillMaxHeight()
                            .background(Color.White)
                    )
                }
            }
        }
    }
}
