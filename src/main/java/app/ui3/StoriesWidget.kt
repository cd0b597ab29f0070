/*
 * Renders a horizontally scrolling stories widget from Data. It returns early without drawing
 * anything when config is absent. Otherwise it reads saved story entries from StoryPrefs and
 * compares each incoming story's external ids with the ids saved under the same name. Using that
 * comparison, it splits the stories into two lists and draws an optional title above a LazyRow.
 * Padding comes from the widget config, and the top padding moves between the Column and the
 * LazyRow depending on ConfigUtils.hasInnerPadding.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.ConfigUtils
import app.ui.compose.ThemedSurface
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stories
import story.StoryPrefs

object StoriesWidget {
    @Composable
    fun Content(data: Data) {
        // Remembering StoryPrefs keeps one instance per composition, but readAll below still runs
        // on every recomposition.
        val storyPrefs = remember { StoryPrefs() }

        val config = data.config ?: return
        val tablePadding = config.widget.padding
        val titleSpacer = config.widgetTitle.spacer
        // The title row is shown when either the title or the "more" link has text or an active
        // icon.
        val isTitleEnabled = (config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive) ||
                (config.widgetMore.text.isNotEmpty() || config.widgetMore.icon.isActive)
        // The image size is split on "x", ignoring case. "48X64" gives (48, 64), while "48" yields
        // one part and falls back to (30, 30).
        val size_image = config.image.size.split(*arrayOf("x"), limit = 4, ignoreCase = true)
        val validSize = size_image.isNotEmpty() && size_image.size > 1
        val size = Pair<Int, Int>(
            if (validSize) size_image[ 0].toInt() else 30,
            if (validSize) size_image[1].toInt() else 30
        )
        val matchedStories = ArrayList<Stories>()
        val unmatchedStories = ArrayList<Stories>()
        val storiesList = storyPrefs.readAll()
        data.stories?.forEach { stories ->
            stories?.let { story ->
                val storyContentIds = storiesList.find { it.personId == story.name }?.stories ?: emptyList()
                val story_content = storyContentIds + (story.stories?.map { it?.external } ?: emptyList())
                val story_grouped = story_content.groupBy { it }
                // Ids that occur only once, on either side, mark a story whose contents differ from the saved data.
                val story_unique = story_grouped.filterValues { it.size == 1 }.values.flatten()
                if (story_unique.isEmpty())
                    unmatchedStories.add(story)
                else
                    matchedStories.add(story)
            }
        }
        // With inner padding, the Column's top padding is zero because the LazyRow's
        // contentPadding supplies the top space instead.
        Column(
            modifier = DimensionUtils.themedBackground(Modifier, config.widget.bgColorDark, config.widget.bgColorLight)
                .padding(
                    top = if (ConfigUtils.hasInnerPadding(config)) 0.dp else DimensionUtils.toDp(tablePadding.top),
                    bottom = DimensionUtils.toDp(tablePadding.bottom)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            if (isTitleEnabled)
                WidgetTitle(config)
            // The cell spacer sets both the gap between items and, with inner padding, the row's
            // bottom padding.
            val cardSpacer = config.cell.spacer
            val col_space = DimensionUtils.toDp(cardSpacer)
            val isSpacer = titleSpacer > 0
            ThemedSurface {
                // Top padding trace: with a title, it is titleSpacer when that is positive,
                // otherwise scaledDp(3F), regardless of inner padding. Without a title, it is
                // tablePadding.top under inner padding, otherwise 0 because the Column already
                // applied it.
                LazyRow(
                    modifier = Modifier.Companion.fillMaxWidth(1F),
                    horizontalArrangement = Arrangement.spacedBy(col_space),
                    contentPadding = PaddingValues(
                        start = DimensionUtils.toDp(tablePadding.left),
                        end = DimensionUtils.toDp(tablePadding.right),
                        bottom = if (ConfigUtils.hasInnerPadding(config)) col_space else 0.dp,
                        top = if (ConfigUtils.hasInnerPadding(config))
                            if (isTitleEnabled) if (isSpacer) DimensionUtils.toDp(titleSpacer) else DimensionUtils.scaledDp(
                                3F
                            )
                            else
                                DimensionUtils.toDp(tablePadding.top)
                        else
                            if (isTitleEnabled) if (isSpacer) DimensionUtils.toDp(titleSpacer) else DimensionUtils.scaledDp(
                                3F
                            )
                            else
                                0.dp
                    )
                ) {
                    // Receives both story lists, the saved entries and the parsed image width and
                    // height.
                    StoriesRowItems(
                        matchedStories,
                        unmatchedStories,
                        config,
                        data,
                        size.first,
                        size.second,
                        storiesList
                    )
                }
            }
        }
    }
}
