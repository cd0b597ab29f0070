/*
 * Lists the article's sources inside the config container, one tappable row per source, spaced by
 * config.cell.spacer. Each row has an optional logo and the source name, styled by config.title
 * with the user's font size offset added. A tap sends the source's title and link to
 * AppHelpers.handleExternalLink.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.compose.ConfigContainer
import app.ui.theme.FontUtils
import coil.compose.AsyncImage
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Data

/**
 * The article's sources ("detailSource"): one row per source, its logo and name in the config's
 * title style; a tap follows the source's link. Nothing without sources or config.
 */
@Composable
fun DetailSource(data: Data) {
    val config = data.config ?: return
    // A null link anywhere in the chain, or null entries in the list, gives fewer rows; when
    // nothing is left, the empty check below ends the widget.
    val sources = data.detailSources?.articleSourceInfo?.filterNotNull().orEmpty()
    if (sources.isEmpty()) return
    // The offset is added before the conversion, e.g. a title size of 14 with an offset of 2 is
    // converted as 16.
    val fontSize = DimensionUtils.toSp(DimensionUtils.toDp(config.title.fontSize + AppHelpers.getFontSizeOffset()))
    val color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
    ConfigContainer(config) {
        Column(verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(config.cell.spacer))) {
            sources.forEach { source ->
                Row(
                    modifier = Modifier.fillMaxWidth().noRippleClickable {
                        val external = source.external
                        // A row without a link stays tappable but does nothing.
                        if (!external.isNullOrEmpty()) {
                            AppHelpers.handleExternalLink(ClickItemData(title = source.title ?: "", external = external))
                        }
                    },
                    horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2f)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val image = source.image
                    // Without a logo the row holds only the name, so spacedBy adds no gap before
                    // it.
                    if (!image.isNullOrEmpty()) {
                        AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(DimensionUtils.dp(8f)))
                    }
                    Text(
                        text = source.title ?: "",
                        color = color,
                        fontSize = fontSize,
                        fontFamily = FontUtils.fontFamily(config.title.fontType),
                        lineHeight = DimensionUtils.lineHeightOf(fontSize)
                    )
                }
            }
        }
    }
}
