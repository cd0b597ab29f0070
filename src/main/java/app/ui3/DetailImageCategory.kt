/*
 * Shows the model's category name as a one-line badge in white bold text on the theme's b2 colour,
 * and draws nothing when the name is null or empty.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.DetailImageModel

/** The detail image's category name as a badge; nothing when the model has no category. */
@Composable
fun DetailImageCategory(config: Config, model: DetailImageModel) {
    val category = model.categoryName
    // Returning before any layout is emitted means a missing category takes no space at all.
    if (category.isNullOrEmpty()) return
    // The size is computed once so the text and its line height come from the same value.
    val fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.5f))
    Text(
        text = category,
        modifier = Modifier
            .background(LocalAppColors.current.b2)
            .padding(horizontal = DimensionUtils.dp(2f), vertical = DimensionUtils.dp(0.5f)),
        color = Color.White,
        fontSize = fontSize,
        fontFamily = FontUtils.fontFamily("bold"),
        lineHeight = DimensionUtils.lineHeightOf(fontSize),
        maxLines = 1
    )
}
