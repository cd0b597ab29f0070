/*
 * Draws the top of one story page for one person. A themed title area comes first, then a column
 * holding the progress area above a row with the person's round avatar and name on one side and an
 * exit icon on the other. All constructor values are passed straight on to StoryHeaderTitleContent
 * and StoryProgressContent. These are built anew and invoked on each composition, sharing
 * storyIndexState and storyState with this header.
 */
package story

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette
import app.ui.compose.ThemedSurface
import app.modifier.noRippleClickable
import coil.compose.rememberAsyncImagePainter
import com.brivotor.core.domain.model.Stories

class StoryPageHeaderLambda(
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
        ThemedSurface {
            // The title content gets every constructor value, including the shared
            // storyIndexState, so it sees the same story index as the progress area below.
            StoryHeaderTitleContent(stories, pageIndex, pagerState, story, storyIndexState, storyState, storyPrefs)()
        }
        // Outer padding scales through DimensionUtils.scaledDp, while the 3.dp gap between the
        // progress area and the header row stays fixed.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(3.dp),
            modifier = Modifier.padding(DimensionUtils.scaledDp(3f)).fillMaxWidth()
        ) {
            ThemedSurface {
                StoryProgressContent(stories, storyState, pageIndex, storyIndexState)()
            }
            // SpaceBetween pushes the avatar column to the start and the exit icon to the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Alignment.End lines up the narrower of avatar and name with the end edge of the
                // wider one.
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top

                ) {
                    Image(
                        painter = rememberAsyncImagePainter(story.image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(DimensionUtils.scaledDp(8.5f))
                            .clip(CircleShape),
                    )


                    // A null name falls back to an empty string; a long name is cut to one line
                    // with an ellipsis.
                    Text(
                        text = story.name ?: "",
                        color = ColorPalette.storyNameText,
                        fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3f)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }


                // The exit icon is tinted white, and tapping it calls storyState.onExitClick().
                Image(
                    painter = painterResource(DrawableIds.svg_common_exit),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(DimensionUtils.scaledDp(7f)).noRippleClickable { storyState.onExitClick() },
                    colorFilter = ColorFilter.tint(Color.White),
                )


            }
        }
    }
}
