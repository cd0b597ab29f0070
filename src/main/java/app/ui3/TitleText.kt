/*
 * Lays out a bold title and, if the subtitle is not empty, a regular-weight subtitle in one column
 * inside the caller's row, with both sizes taken from DimensionUtils scaled units and both
 * coloured with the theme's onSurface.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors

/** A title over a subtitle, taking the row's free width; an empty subtitle is left out. */
@Composable
fun TitleText(scope: RowScope, title: String, subtitle: String) {
    // Modifier.weight exists only in RowScope, so the caller's row scope is brought in here to
    // reach it.
    with(scope) {
        // Weight 1 gives the column the width left over after the row's unweighted siblings.
        Column(Modifier.weight(1f)) {
            // The line height comes from the same scaled size, so it follows the text size.
            val titleSize = DimensionUtils.toScaledSp(4f)
            Text(
                text = title,
                color = LocalAppColors.current.onSurface,
                fontSize = titleSize,
                fontFamily = FontUtils.fontFamily("bold"),
                lineHeight = DimensionUtils.lineHeightOf(titleSize)
            )
            if (subtitle.isNotEmpty()) {
                // The subtitle is 3.5 scaled units, half a unit smaller than the title's 4.
                val subtitleSize = DimensionUtils.toScaledSp(3.5f)
                Text(
                    text = subtitle,
                    color = LocalAppColors.current.onSurface,
                    fontSize = subtitleSize,
                    fontFamily = FontUtils.fontFamily("regular"),
                    lineHeight = DimensionUtils.lineHeightOf(subtitleSize)
                )
            }
        }
    }
}
