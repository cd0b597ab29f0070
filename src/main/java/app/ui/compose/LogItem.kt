/*
 * Draws one log-popup row. A fixed-size icon slot comes first, then the entry's time and text, and
 * a thin grey rule sits below the row. The icon copies the entry through CopyToClipboardAction,
 * built over the given context and entry. It appears only for entries whose text is non-null.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.modifier.noRippleClickable

/**
 * One row of the log popup: an icon that copies the entry's text (only when it has one), the time
 * and the line, then a divider.
 */
@Composable
fun LogItem(entry: LogEntry, context: Context) {
    Row {
        // The box keeps its scaled size even when it is empty, so rows without a copy icon stay
        // aligned with rows that have one.
        Box(modifier = Modifier.size(DimensionUtils.scaledDp(5f))) {
            if (entry.text != null) {
                Image(
                    painter = painterResource(DrawableIds.ic_player_play),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize().noRippleClickable(CopyToClipboardAction(context, entry)),
                )
            }
        }
        // timeText and logText are joined with no separator, so any spacing has to be part of the
        // strings already.
        Text(text = entry.timeText + entry.logText, modifier = Modifier.fillMaxWidth(), color = Color.DarkGray)
    }
    // Padding comes before height and background, so only the inner 1dp line is painted grey. The
    // padding adds empty space around the line rather than thickening it.
    Box(Modifier.padding(DimensionUtils.scaledDp(1f)).fillMaxWidth().height(1.dp).background(Color.LightGray))
}
