/*
 * Draws the selected indicator item as a rounded pill filled with the theme's selected color,
 * optionally showing the page's one-based number centered inside it.
 */
package app.pager

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.DimensionUtils.themeBackground
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config
import ke.IndicatorShapeType

class IndicatorItemContent(
    private val iSize: Float,
    private val indicator: Config.Indicator
) {
    @Composable
    operator fun invoke(
        subcomposeScope: AnimatedContentScope,
        page: Int
    ) {
        val contentAlignment = Alignment.Center
        // Width is twice iSize, so an iSize of 6 gives a 12dp wide pill.
        val sizeInDp = iSize * 2f

        // Circle indicators are as tall as they are wide; other shapes are half as tall
        val isCircle = indicator.type == IndicatorShapeType.CIRCLE.typeName()
        val heightInDp = if (isCircle) sizeInDp.dp else iSize.dp

        Box(
            modifier = Modifier
                .width(sizeInDp.dp)
                .height(heightInDp)
                .clip(CircleShape)
                .themeBackground(
                    dark = indicator.selectedColorDark.ifEmpty { indicator.selectedColor },
                    light = indicator.selectedColor
                ),
            contentAlignment = contentAlignment
        ) {
            if (indicator.showIndex) {
                // Page indices are zero-based, so page 0 shows as 1.
                val indexText = (page + 1).toString()
                val fontColor = AppHelpers.themeColor(
                    dark = indicator.selectedFontColorDark,
                    light = indicator.selectedFontColorLight
                )
                // Font size comes from a scaled base of 2.5 converted to sp.
                val fontSize = DimensionUtils.toSp(DimensionUtils.scaledValue(2.5f))
                val fontResId = FontUtils.fontFamily("regular")

                Text(
                    text = indexText,
                    color = fontColor,
                    fontSize = fontSize,
                    fontFamily = fontResId,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}
