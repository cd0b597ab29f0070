/*
 * Renders one day's date as a centered, full-width title line on the widget-title background,
 * picking the dark or light background color through AppHelpers.themedColor and taking the text
 * color from the app theme.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.TodayOnTvData

/** The date line over one day's programs. */
@Composable
fun TodayOnTvTitle(
    todayOnTvData: TodayOnTvData,
    config: Config,
) {
    // A missing date shows as an empty line, so the title keeps its padding and background.
    val str: String = todayOnTvData.date ?: ""
    val appColors = ThemeLocals.LocalAppColors.current
    // The font size is scaled from 3.4, but the line height uses an unscaled 3.4, so the two can
    // differ when scaling applies.
    val u = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.4f))
    val d = 3.4f.sp
    // The padding is scaled as well, from 2.5, and applies to all four sides.
    Text(
        text = str,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(AppHelpers.themedColor(config.widgetTitle.bgColorDark, config.widgetTitle.bgColorLight), RectangleShape)
            .padding(DimensionUtils.scaledDp(2.5f)),
        color = appColors.titleTextColor,
        fontSize = u,
        fontFamily = FontUtils.fontFamily("regular"),
        textAlign = TextAlign.Center,
        lineHeight = d
    )
}
