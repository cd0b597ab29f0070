/*
 * Draws one clickable tab for each entry in the view model's graphics list, labelled with the
 * entry's name. A tab counts as selected when ExchangeWidget.selectedTab holds its index.
 * Selection switches the text color, the font family (bold or medium) and the underline color.
 * Each click goes to a TabClickAction built for that tab's index.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.modifier.noRippleClickable
import app.helper.DimensionUtils
import app.livescore.ExchangeViewModel
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

@Composable
fun ExchangeTabRow(pagerState: ExchangeViewModel) {
	val appColors = ThemeLocals.LocalAppColors.current
	// Null entries still get a tab with an empty label, so tab indices stay aligned with the
	// graphics list.
	val names = pagerState.graphics.map { it?.name ?: "" }
	names.forEachIndexed { index, city ->
		val selectedTab = ExchangeWidget.selectedTab.intValue == index
		val modifier = Modifier.fillMaxWidth().height(DimensionUtils.dp(11f))
		// Keyed on index, remember returns the same action object across recompositions instead of
		// building a new one each time.
		val onClick = remember(index) { TabClickAction(index) }
		Box(modifier = modifier.noRippleClickable(onClick), contentAlignment = Alignment.TopStart) {
			val textColor = if (selectedTab) appColors.tabSelectedColor else appColors.tabUnselectedColor
			val bold = FontUtils.fontFamily("bold")
			val medium = FontUtils.fontFamily("medium")
			val fontFamily = if (selectedTab) bold else medium
			val fontSize = DimensionUtils.toSp(DimensionUtils.dp(3.5f))
			Text(
				text = city,
				modifier = Modifier.align(Alignment.Center),
				color = textColor,
				fontSize = fontSize,
				fontFamily = fontFamily
			)
			val underlineColor = if (selectedTab) appColors.tabSelectedColor else appColors.tabUnselectedDivider
			// A thin full-width strip aligned to the bottom edge serves as the underline.
			// Unselected tabs draw it in the divider color, not the unselected text color.
			Box(
				modifier = Modifier.height(DimensionUtils.dp(0.25f)).fillMaxWidth().background(underlineColor, RectangleShape).align(Alignment.BottomCenter)
			)
		}
	}
}
