/*
 * Shows a tournament name as single-line, ellipsized text in the theme's primary text colour, the
 * regular font and a size scaled from 3.5.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.brivotor.core.domain.model.LiveScore
import app.ui.theme.ThemeLocals
import app.ui.theme.FontUtils
import app.helper.DimensionUtils

@Composable
fun RowScope.TournamentDropdownItem(
    tournament: LiveScore.Tournament
) {
    // A null name falls back to the fixed league label.
    Text(
        text = tournament.name ?: "Süper Lig",
        color = ThemeLocals.LocalAppColors.current.textPrimary,
        fontSize = DimensionUtils.toSp(
            DimensionUtils.scaledSize(3.5f)
        ),
        fontFamily = FontUtils.getFont("regular"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
