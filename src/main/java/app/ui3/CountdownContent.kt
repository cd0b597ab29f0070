/*
 * Draws a countdown as an hours:minutes:seconds label inside a box sized from the screen state's
 * current width and height. Hours, minutes and seconds are read from ScreenActions during
 * composition, and the font size and line height both come from the config cell ratio divided by
 * 11.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.helper.DimensionUtils
import app.livescore.ScreenActions
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config

internal class CountdownContent(
    private val state: ScreenActions,
    private val config: Config
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Box(
            Modifier.size(
                DimensionUtils.intDp(state.size.value.width),
                DimensionUtils.intDp(state.size.value.height)
            )
        ) {
            // Each part is formatted by twoDigit and the parts are joined with colons, so hours,
            // minutes and seconds always appear in that order.
            val timerText = DimensionUtils.twoDigit(state.hours.intValue) + ":" +
                    DimensionUtils.twoDigit(state.minutes.intValue) + ":" +
                    DimensionUtils.twoDigit(state.seconds.intValue)

            Text(
                text = timerText,
                color = LocalAppColors.current.timerColor,
                fontSize = DimensionUtils.dpToSp(DimensionUtils.ratioDp(config.cell.ratio / 11f)),
                fontFamily = FontUtils.fontFamilyFor("bold"),
                lineHeight = DimensionUtils.toLineHeight(DimensionUtils.toSp(DimensionUtils.ratioDp(config.cell.ratio / 11f))),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
