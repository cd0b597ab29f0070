/*
 * Renders a description block only when the model has description text. It wraps a
 * DetailDescriptionBody in a ConfigContainer built from the given Config. Missing web-view and
 * rich-text flags count as false. The text color comes from AppHelpers.pickThemeColor, using the
 * config's dark and light font colors.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import ye.ContentSlot
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.compose.ConfigContainer
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DetailDescriptionModel

@Composable
fun DetailDescriptionContent(
    descriptionData: DetailDescriptionModel,
    pagerPage: Int,
    boxId: Int,
    contentSlot: ContentSlot<Any>?,
    descriptionConfig: Config,
    fontSize: Float,
    fontType: String,
    pagerState: PagerState
) {
    val desc = descriptionData.description
    // A null or zero-length description draws nothing, and neither the container nor the body is
    // composed.
    if (desc != null && desc.length != 0) {
        val showWebView = descriptionData.showWebView ?: false
        val isHtml = descriptionData.richTextActive ?: false
        val description = descriptionData.description
        // The formatted text only feeds the key below; the body receives the raw description.
        val styled = DimensionUtils.formatText(descriptionData.description)
        // The first two values are separated by spaces, and the contentSlot string runs straight
        // into the styled text. With 2 and 5 this gives "2 5 " followed by that joined text.
        val key = "$pagerPage $boxId $contentSlot$styled"
        val textColor = AppHelpers.pickThemeColor(descriptionConfig.description.fontColorDark, descriptionConfig.description.fontColorLight)
        ConfigContainer(config = descriptionConfig) { DetailDescriptionBody(showWebView, description, textColor, fontSize, fontType, key, isHtml, pagerPage, pagerState, contentSlot) }
    }
}
