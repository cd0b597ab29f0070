/*
 * Draws one squad-list row with three texts: jersey number, name and short position. Colours come
 * from ThemeLocals' theme colours rather than the widget config, which supplies only the row's
 * padding. The number sits in a fixed-width column and the name takes the remaining width, so
 * numbers, names and positions line up from row to row.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.TeamPlayers

/**
 * One row of the team players list: jersey number, name and short position, in the standings
 * table's look. Missing values show as empty text.
 */
@Composable
fun TeamPlayerItem(player: TeamPlayers.PlayersWidget.Player, config: Config) {
    // All three texts use the theme's text colour, so rows look the same whatever colours the
    // widget config sets.
    val appColors = ThemeLocals.localColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(config.cell.itemPadding.toPaddingValues()),
        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2.0f)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 6-unit width keeps names aligned whether the number has one digit or two. A
        // missing number leaves the slot empty but keeps its width.
        Text(
            text = player.jerseyNumber?.let { DimensionUtils.formatInt(it) } ?: "",
            modifier = Modifier.width(DimensionUtils.dp(6.0f)),
            color = appColors.text,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
            fontFamily = FontUtils.fontFamily("bold")
        )
        // weight(1f) takes all the width the other two texts leave, which pushes the position to
        // the row's right end. Long names are cut to one line with an ellipsis.
        Text(
            text = player.name ?: "",
            modifier = Modifier.weight(1f),
            color = appColors.text,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
            fontFamily = FontUtils.fontFamily("regular"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = player.positionShort ?: "",
            color = appColors.text,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
            fontFamily = FontUtils.fontFamily("regular")
        )
    }
}
