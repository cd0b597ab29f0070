/*
 * Draws a city name as one line of themed text inside a row. The text size comes from the cell
 * ratio in the config.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.helper.DimensionUtils
import app.helper.TextSizePair
import app.ui.theme.fontFamily
import app.ui.theme.ThemeLocals
import app.ui.compose.StyledText
import androidx.compose.ui.text.style.TextOverflow
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityMenuItemContent(
    val cityList: InfoBar.CityList?,
    val config: Config
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // When no city list is given, a fixed default name is shown.
        val title = cityList?.name ?: "İSTANBUL"
        // Both sizes come from config.cell.ratio, divided by 20 and by 15. For example, a ratio of
        // 300 gives 15 and 20 before the ratioDp and dpToSp conversions. A long name is cut with
        // an ellipsis on its single line.
        StyledText(text = title, color = ThemeLocals.appColors.current.textColor, fontFamily = fontFamily("regular")
            , sizing = TextSizePair(DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20)), DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 15)))
            , overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
