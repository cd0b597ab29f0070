package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

/** A label and its value on one line: the label in the label colour, the value bold in the value colour. */
@Composable
fun labelText(label: String, value: String) {
    val colors = ThemeLocals.LocalAppColors.current
    val size = DimensionUtils.sp(DimensionUtils.dp(2.75f))
    Row(
        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = colors.labelText, fontSize = size, fontFamily = FontUtils.fontFamily("regular"))
        Text(value, color = colors.valueText, fontSize = size, fontFamily = FontUtils.fontFamily("bold"))
    }
}
