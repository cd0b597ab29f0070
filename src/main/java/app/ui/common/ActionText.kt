package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors

/** A text that runs [onClick] when tapped, bold in the theme's text colour. */
@Composable
fun ActionText(text: String, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.clickable(onClick = onClick),
        color = LocalAppColors.current.text,
        fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
        fontFamily = FontUtils.get("bold"),
    )
}
