/*
 * Emits one full-width tab per label into the caller's layout, each with centred text and a thin
 * indicator bar along its bottom edge. Which tab is selected comes from the selectedTabIndex
 * state, which lives outside this class. Clicking a tab runs a SelectTabAction for its index
 * without a ripple.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.modifier.noRippleClickable
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

class SelectableLabelList(labels: ArrayList<String>) {
    private val labels: List<String> = labels

    @Composable
    operator fun invoke() {
        labels.forEachIndexed { index, label ->
            val selected = selectedTabIndex.intValue == index
            // The action is remembered per index, so each tab keeps the same click object across
            // recompositions instead of getting a new one.
            val onClick = remember(index) { SelectTabAction(index) }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(DimensionUtils.dp(12.5f))
                    .noRippleClickable(onClick)
            ) {
                val selectedColor = ThemeLocals.LocalAppColors.current.selectedTabText
                val unselectedColor = ThemeLocals.LocalAppColors.current.unselectedTabText
                // A selected tab uses the theme's selected text colour and the bold font. Every
                // other tab uses the unselected colour and the medium font.
                val textColor = if (selected) selectedColor else unselectedColor
                val fontSize = DimensionUtils.sp(DimensionUtils.dp(3f))
                val fontFamily = if (selected) FontUtils.fontFamily("bold") else FontUtils.fontFamily("medium")
                Text(
                    label,
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontSize = fontSize,
                    fontFamily = fontFamily
                )
                // The indicator colour comes from the fixed palette rather than the theme. The bar
                // is drawn after the text and aligned to the box's bottom edge.
                val indicatorColor = if (selected) ColorPalette.selectedIndicator else ColorPalette.unselectedIndicator
                Box(
                    Modifier
                        .height(DimensionUtils.dp(0.25f))
                        .fillMaxWidth()
                        .background(indicatorColor, RectangleShape)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
