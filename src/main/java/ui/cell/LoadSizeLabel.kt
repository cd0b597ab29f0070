/*
 * Renders a white text label that reports the width and height held in a size state, in either a
 * short or a long form.
 */
package ui.cell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.FontUtils
import app.helper.DimensionUtils

@Composable
internal fun LoadSizeLabel(
    compact: Boolean,
    sizeState: MutableState<IntSize>
) {
    // Compact mode shortens both the prefix and the font, so a 120x80 size reads "L=120x80" and
    // otherwise reads "Load = 120x80".
    val prefix = if (compact) "L=" else "Load = "
    val dims = sizeState.value
    val width = dims?.width ?: 0
    val height = dims?.height ?: 0
    val label = prefix + "$width" + "x" + "$height"
    // The line height is derived from the same font size that was chosen for compact or full mode.
    Text(
        text = label,
        color = Color.White,
        fontSize = if (compact) 7.sp else DimensionUtils.toSp(DimensionUtils.scaled(3f).dp),
        fontFamily = FontUtils.family("medium"),
        lineHeight = DimensionUtils.lineHeightOf(if (compact) 7.sp else DimensionUtils.toSp(DimensionUtils.scaled(3f).dp))
    )
}
