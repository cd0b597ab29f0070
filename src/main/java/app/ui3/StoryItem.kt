/*
 * Draws the entries of the stories row, one picture-and-name column per person. StoriesRowItems
 * hands the story lists, sizes and seen-story prefs to StoriesRowScope, which adds the items to
 * the lazy row. StoryItem works out from the prefs whether every one of a person's stories has
 * been seen, and picks the deselected or selected border colour from that.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import coil.compose.AsyncImage
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stories
import com.brivotor.core.domain.model.StoryPrefData

/** The items of the stories row: the people with unseen stories first, then the rest. */
fun LazyListScope.StoriesRowItems(
    stories: ArrayList<Stories>,
    seenStories: ArrayList<Stories>,
    config: Config,
    data: Data,
    imageWidth: Int,
    imageHeight: Int,
    prefs: List<StoryPrefData>,
) {
    // StoriesRowScope is built with every argument and then run against this LazyListScope, where
    // it adds the row's items.
    StoriesRowScope(stories, seenStories, config, data, imageWidth, imageHeight, prefs).invoke(this)
}

/**
 * One person of the stories row: the picture ([imageWidth] x [imageHeight] scaled units) framed in
 * the selected border colour while some of the person's stories are unseen, and the name under it.
 * A tap opens the story viewer at this person.
 */
@Composable
fun StoryItem(
    config: Config,
    data: Data,
    story: Stories,
    imageWidth: Int,
    imageHeight: Int,
    allStories: List<Stories>,
    index: Int,
    prefs: List<StoryPrefData>,
) {
    // The prefs entry is matched by personId against the story's name. A person with no entry
    // counts as having seen nothing.
    val seenIds = prefs.find { it.personId == story.name }?.stories ?: emptyList()
    // A story counts as seen when its external link is in seenIds. A null story list gives true,
    // and so does an empty one, because all is true on an empty list. For example, stories a and b
    // with only a seen gives false, so the border is drawn in the selected colour.
    val allSeen = story.stories?.all { it.external in seenIds } ?: true
    val borderColor = if (allSeen) {
        AppHelpers.pickThemeColor(config.cell.borderColorDarkDeselect, config.cell.borderColorDeselect)
    } else {
        AppHelpers.pickThemeColor(config.cell.borderColorDark, config.cell.borderColor)
    }
    // The click action is rebuilt only when the story, its index or the full list changes, not on
    // every recomposition.
    val onClick = remember(story, index, allStories) { StoryClickAction(story, allStories, index) }
    // Clip and border use the same shape, so the border follows the rounded corners of the cropped
    // picture.
    val shape = RoundedCornerShape(DimensionUtils.toDp(config.cell.radius))
    // The column is exactly as wide as the picture, so a long name is cut off with an ellipsis at
    // the picture's width.
    Column(
        modifier = Modifier.width(DimensionUtils.toDp(imageWidth)).noRippleClickable(onClick),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the whole box and cuts off what overflows, so pictures of any aspect ratio
        // end up the same size.
        AsyncImage(
            model = story.image,
            contentDescription = story.name,
            modifier = Modifier
                .size(DimensionUtils.toDp(imageWidth), DimensionUtils.toDp(imageHeight))
                .clip(shape)
                .border(BorderStroke(DimensionUtils.dp(0.5f), borderColor), shape),
            contentScale = ContentScale.Crop
        )
        Text(
            text = story.name ?: "",
            color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
            fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
            fontFamily = app.ui.theme.FontUtils.fontFamily(config.title.fontType),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
