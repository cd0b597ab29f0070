/*
 * Draws one stream card: a colored box that may carry a border, holding a clickable row. The row
 * shows an optional time badge, plus a "watch live" label for live streams, and then an optional
 * title. The isLive flag picks every background and text color from the theme's live set or its
 * normal set. For cards that are not live, the index compared with innerPadding chooses between
 * the selected and default backgrounds. A click runs a StreamClickAction built from isLive and the
 * config.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.noRippleClickable
import app.di.StringIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Stream

@Composable
fun StreamCard(
    padding: Config.Padding,
    cardHeight: Float,
    isLive: Boolean,
    index: Int,
    innerPadding: Int,
    config: Config,
    color1: Color,
    streamSrc: Stream?,
    fontFamily: FontFamily,
    textSize: TextUnit
) {
    val appColors = ThemeLocals.LocalAppColors.current
    // Side padding converts the config's padding values through DimensionUtils.toDp, while the
    // height below uses cardHeight directly as dp.
    val modifier = Modifier.padding(start = DimensionUtils.toDp(padding.left), end = DimensionUtils.toDp(padding.right))
    val textModifier = modifier.height(cardHeight.dp)
    val bgDef = appColors.liveBackground
    val bgTitle = appColors.defaultBackground
    val bgSelectedTitle = appColors.selectedBackground
    // With innerPadding 3, index 5 is selected and index 2 is not. With innerPadding -1, no card
    // is selected.
    val selectedTitle = index >= innerPadding && innerPadding != -1
    val titleColor = if (selectedTitle) bgSelectedTitle else bgTitle
    // Live cards always use liveBackground, so the selection state only affects cards that are not
    // live.
    val capitalizedColor = if (!isLive) titleColor else bgDef
    // The border needs three things: the config's cell border switched on, the dark theme, and a
    // card that is not live.
    val show = config.cell.borderIsActive && AppHelpers.isDarkTheme() && !isLive
    val t = textModifier.background(capitalizedColor, RectangleShape)
    // The background is applied before the border, so the border is drawn on top of it. Only the
    // branch without a border adds fillMaxSize.
    val borderModifier = if (show) t.border(1.dp, androidx.compose.ui.graphics.SolidColor(color1), RectangleShape) else t.fillMaxSize()

    Box(modifier = borderModifier, contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.padding(DimensionUtils.dp(4f)).fillMaxWidth().noRippleClickable(StreamClickAction(isLive, config)), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            val dateTimeText = streamSrc?.text
            // The badge column appears only when the stream has text. A null stream shows neither
            // the badge nor the title.
            if (dateTimeText != null) {
                Column(verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.5f)), horizontalAlignment = Alignment.Start) {
                    val bgColor = if (!isLive) appColors.badgeBackground else appColors.liveBadgeBackground
                    Box(modifier = Modifier.clip(RoundedCornerShape(2)).background(bgColor, RectangleShape).padding(horizontal = DimensionUtils.dp(1f)), contentAlignment = Alignment.TopStart) {
                        val badgeText = if (isLive) appColors.liveTextColor else appColors.textColor
                        Text(text = dateTimeText, color = badgeText, fontSize = textSize, fontFamily = fontFamily, lineHeight = DimensionUtils.lineHeightFor(textSize))
                    }
                    // The white "watch live" label appears under the badge only for live streams,
                    // with a fixed 3 sp line height.
                    if (isLive) {
                        Text(text = stringResource(StringIds.watch_live), color = Color.White, fontSize = DimensionUtils.toSp(DimensionUtils.dp(3f)), fontFamily = fontFamily, lineHeight = 3f.sp)
                    }
                }
            }
            val text = streamSrc?.title
            if (text != null) {
                val txtColor = if (!isLive) appColors.titleColor else appColors.liveTitleColor
                // The title is cut to config.title.maxLines and ends with an ellipsis when it
                // overflows.
                Text(text = text, color = txtColor, fontSize = textSize, fontFamily = fontFamily, lineHeight = DimensionUtils.lineHeightFor(textSize), overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = config.title.maxLines)
            }
        }
    }
}
