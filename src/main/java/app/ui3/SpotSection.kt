/*
 * Shows the spot text of a data item inside an ad group, styled from the item's spot config;
 * nothing is drawn unless both the detail spot and the config are present.
 */
package app.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.component.AdGroup
import app.ui.theme.FontUtils
import app.helper.AppHelpers
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Data

object SpotSection {

@Composable
fun SpotContent(
    data: Data
) {
    val detailSpot = data.detailSpot
    if (detailSpot != null) {
        val config = data.config
        if (config != null) {
            val baseFontSize = config.spot.fontSize
            // The app's font size offset is added before conversion; for example, offset 2 and
            // base 14 give 16, with a line height of 16 × 1.25 = 20.
            val fontSize = DimensionUtils.toSp(
                DimensionUtils.toDp(AppHelpers.getFontSizeOffset() + baseFontSize)
            )
            AdGroup(config) {
                val spot = detailSpot.spot
                // A null spot still renders, as an empty Text.
                val safeString = spot ?: ""
                val themeColor = AppHelpers.pickThemeColor(
                    config.spot.fontColorDark,
                    config.spot.fontColorLight
                )

                Text(
                    text = safeString,
                    color = themeColor,
                    fontSize = fontSize,
                    fontFamily = FontUtils.fontFamily(config.spot.fontType),
                    lineHeight = fontSize * 1.25
                )
            }
        }
    }
}
}
