/*
 * Draws a city name as single-line text in the regular font, coloured with the theme's city name
 * colour and cut with an ellipsis when it overflows.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.helper.DimensionUtils
import app.helper.TextSizePair
import app.ui.compose.StyledText
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityNameText(
    private val cityList: InfoBar.CityList?,
    private val config: Config
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // With no city list, a fixed default name is shown instead.
        val name = cityList?.name ?: "İSTANBUL"
        val color = ThemeLocals.LocalAppColors.current.cityNameText
        val fontFamily = FontUtils.fontFamily("regular")
        // Both sizes in the pair come from config.cell.ratio, one from a twentieth of it and the
        // other from a tenth. A ratio of 40 gives 2 and 4 before ratioDp and dpToSp convert them.
        StyledText(
            text = name,
            sizing = TextSizePair(
                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 20)),
                DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 10))
            ),
            color = color,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
