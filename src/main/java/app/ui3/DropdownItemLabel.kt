/*
 * Renders a dropdown item's label as one line of regular-weight text in the theme text color; it
 * is invoked with the RowScope of the item row that holds it.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors

internal class DropdownItemLabel(
    private val label: String?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = label ?: "",
            color = LocalAppColors.current.textColor,
            fontSize = DimensionUtils.toSp(DimensionUtils.dp(3.5f)),
            fontFamily = FontUtils.fontFamilyFor("regular"),
            maxLines = 1,   overflow = TextOverflow.Visible)
    }
}
