/*
 * Renders one card's title as a single ellipsised line and turns a tap into an external-link
 * request. All styling comes from config.title: a theme-picked colour, a scaled font size, a font
 * family and four-sided padding. The request carries the widget's whole externalList along with
 * the tapped card.
 */
package app.ui.cell

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData

/**
 * A one-line text cell (the last-minute slider's): the card's title in the config's title style.
 * A tap opens the card, with the widget's other cards as the list to page through.
 */
@Composable
fun CellContent(cellData: CellData) {
    val config = cellData.config
    val card = cellData.cardData
    // Each side of the configured padding goes through DimensionUtils.toDp on its own, so left,
    // top, right and bottom map one-to-one onto start, top, end and bottom.
    val padding = config.title.padding
    // noRippleClickable comes before padding in the chain, so the padded area around the text also
    // takes taps.
    Text(
        text = card.title ?: "",
        modifier = Modifier
            .noRippleClickable {
                // A null title is sent as an empty string, the same value that is displayed. The
                // card's external value and the cell's externalList are passed on unchanged.
                AppHelpers.handleExternalLink(
                    ClickItemData(
                        title = card.title ?: "",
                        external = card.external,
                        externalList = cellData.externalList
                    )
                )
            }
            .padding(
                start = DimensionUtils.toDp(padding.left),
                top = DimensionUtils.toDp(padding.top),
                end = DimensionUtils.toDp(padding.right),
                bottom = DimensionUtils.toDp(padding.bottom)
            ),
        color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
        fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
        fontFamily = FontUtils.fontFamily(config.title.fontType),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
