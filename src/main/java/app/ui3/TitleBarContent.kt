/*
 * Draws a full-width title bar filled with themeColor, with the static title centred and an exit
 * icon pinned to the top-right corner. The font size and line height both derive from sizeLevel
 * through DimensionUtils.size. The icon is tinted with a title font colour that
 * AppHelpers.themeColor picks from the config's dark and light values.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.brivotor.core.R
import app.modifier.noRippleClickable
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.notification.themeColor
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Static

@Composable
fun TitleBarContent(
    sizeLevel: Float,
    titleColor: Color,
    config: Config,
    staticInfo: Static,
    fontFamilyName: String
) {
    run {
        Box(
            Modifier
                .fillMaxWidth()
                .background(themeColor, RectangleShape)
                .padding(DimensionUtils.dp(2f))
        ) {
            val title = staticInfo.title
            val fontFamily = FontUtils.fontFamily(fontFamilyName)
            val fontSize = DimensionUtils.sp(DimensionUtils.size(sizeLevel))
            // The line height is derived from the same size as the font size, so both scale
            // together with sizeLevel.
            val lineHeight = DimensionUtils.lineHeight(DimensionUtils.sp(DimensionUtils.size(sizeLevel)))
            Text(
                title,
                modifier = Modifier.align(Alignment.Center),
                color = titleColor,
                fontSize = fontSize,
                fontFamily = fontFamily,
                lineHeight = lineHeight
            )
            // This tint applies only to the exit icon. The title text keeps the titleColor passed
            // in.
            val filter = ColorFilter.tint(
                AppHelpers.themeColor(
                    config.title.fontColorDark,
                    config.title.fontColorLight
                )
            )
            // The icon is drawn after the text, so it sits on top wherever they overlap. Its click
            // runs ExitIconClick without a ripple, and it passes an empty content description.
            Image(
                painter = painterResource(R.drawable.svg_common_exit),
                contentDescription = "",
                modifier = Modifier
                    .size(DimensionUtils.dp(7f))
                    .align(Alignment.TopEnd)
                    .noRippleClickable(ExitIconClick),
                colorFilter = filter
            )
        }
    }
}
