/*
 * Draws an article image across the widget, with its height worked out from the config and the
 * stored width and height, inside the config's image padding. A tap opens the image as an external
 * image link. Any sub text goes under the image.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.constants.ExternalType
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config

/**
 * A description entry's image across the widget at the ratio [imageWidth]:[imageHeight], with its
 * sub text below. A tap opens the image full screen. With [hideBottomSpacer] the image keeps no
 * bottom padding.
 */
@Composable
fun ArticleImage(
    config: Config,
    imageWidth: MutableIntState,
    imageHeight: MutableIntState,
    hideBottomSpacer: Boolean,
    imageUrl: String,
    subTextStyle: Config.SubText,
    subText: String,
) {
    val padding = config.image.padding
    // Reads the current width and height from the states, so a change to them recomposes with the
    // new height.
    val boxHeight = AppHelpers.calculateCellWidth(config, imageWidth.intValue, imageHeight.intValue)
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = DimensionUtils.scaledDp(padding.left),
                top = DimensionUtils.scaledDp(padding.top),
                end = DimensionUtils.scaledDp(padding.right),
                bottom = if (hideBottomSpacer) 0.dp else DimensionUtils.scaledDp(padding.bottom)
            )
    ) {
        // Both modifiers given to loadImage share this size; only the first one carries the tap.
        val imageModifier = Modifier.fillMaxWidth().height(boxHeight)
        DimensionUtils.loadImage(
            imageUrl,
            imageModifier.noRippleClickable {
                // The link is ExternalType.IMAGE's value put before the image URL.
                AppHelpers.handleExternalLink(ClickItemData(external = ExternalType.IMAGE.value + imageUrl))
            },
            imageModifier,
            null,
            null,
        )
        if (subText.isNotEmpty()) {
            // SubTextContent returns a composable, and the trailing () draws it here.
            SubTextContent(subTextStyle, config, subText)()
        }
    }
}
