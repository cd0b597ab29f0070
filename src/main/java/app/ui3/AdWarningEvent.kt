/*
 * Draws the astrology widget: a padded, themed column with an optional title, one lazily built row
 * of signs from AstrologyItemContent and, under it, a panel for the selected sign. Five remembered
 * states link the row and the panel. The row receives all of them, and the panel reads them back,
 * so whatever the row writes decides whether the panel shows and what it holds.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.style.ConfigUtils
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Data

/** The "astrology" widget. */
object AdWarningEvent {
    /**
     * The widget title, the row of signs, and under it the selected sign's name, text and a link
     * to its page ([AstrologyItemContent] holds the selection).
     */
    @Composable
    fun Content(data: Data) {
        // Without a config nothing is drawn.
        val config = data.config ?: return
        // A missing or empty sign list also draws nothing, so the row never gets an empty list.
        if (data.astrology.isNullOrEmpty()) return
        // Remembered across recompositions: the panel starts hidden, at index 0 and with empty
        // texts, until a sign is picked.
        val selectedIndex = remember { mutableIntStateOf(0) }
        val isSelected = remember { mutableStateOf(false) }
        val title = remember { mutableStateOf("") }
        val subtitle = remember { mutableStateOf("") }
        val link = remember { mutableStateOf("") }
        val padding = config.widget.padding
        Column(
            modifier = DimensionUtils.applyPadding(
                DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight), padding
            ),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer))
        ) {
            if (config.widgetTitle.text.isNotEmpty()) WidgetTitle(config)
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // The whole sign row is one lazy item; the states go in so that taps in the row
                // can change the panel below.
                item(content = AstrologyItemContent(config, data, selectedIndex, isSelected, title, subtitle, link))
            }
            // Reading isSelected here makes the panel show and hide as the row changes it.
            if (isSelected.value) {
                // The title colour comes from the dark colour through ConfigUtils.resolveColor,
                // while the other panel texts choose between dark and light with pickThemeColor.
                val textColor = ConfigUtils.resolveColor(config, config.title.fontColorDark)
                Text(
                    text = title.value,
                    color = textColor,
                    fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
                    fontFamily = FontUtils.fontFamily(config.title.fontType)
                )
                // An empty description is left out, not drawn as a blank line.
                if (subtitle.value.isNotEmpty()) {
                    Text(
                        text = subtitle.value,
                        color = AppHelpers.pickThemeColor(config.description.fontColorDark, config.description.fontColorLight),
                        fontSize = DimensionUtils.toScaledSp(config.description.fontSize),
                        fontFamily = FontUtils.fontFamily(config.description.fontType)
                    )
                }
                // The link is drawn only when the sign has a link and the widget has a "more" text
                // to show.
                if (link.value.isNotEmpty() && config.widgetMore.text.isNotEmpty()) {
                    Text(
                        text = config.widgetMore.text,
                        modifier = Modifier.noRippleClickable {
                            // The title and link are read when the tap happens, so the sign
                            // selected at that moment is opened.
                            AppHelpers.handleExternalLink(ClickItemData(title = title.value, external = link.value))
                        },
                        color = AppHelpers.pickThemeColor(config.widgetMore.fontColorDark, config.widgetMore.fontColorLight),
                        fontSize = DimensionUtils.toScaledSp(config.widgetMore.fontSize),
                        fontFamily = FontUtils.fontFamily(config.widgetMore.fontType),
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }
    }
}
