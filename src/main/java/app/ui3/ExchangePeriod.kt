/*
 * Renders the period widget: a tab row of period titles above the chosen period's exchanges, each
 * showing its name, its value and a coloured direction icon. The chosen tab lives in the top-level
 * selectedTabIndex. SelectTabAction writes it and ExchangePeriod reads it, so every instance of
 * the widget shares one selection and recomposes when it changes.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.compose.ThemedSurface
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Data

// The selected period tab of the exchange-period widget (tabIndicator, SelectableLabelList).
val selectedTabIndex: MutableIntState = mutableIntStateOf(0)

/** SelectableLabelList's label click: selects the period tab at index. */
class SelectTabAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        // Writing the state recomposes ExchangePeriod, which then reads the new index and clamps
        // it.
        selectedTabIndex.intValue = index
    }
}

/**
 * Exchange periods (template "exchangePeriod"): a tab per period and the selected period's
 * exchanges, one row each (name, value, direction).
 */
@Composable
fun ExchangePeriod(data: Data) {
    val model = data.exchangePeriod ?: return
    // The data's config wins and the model's is used only when the data has none; with neither,
    // the widget is not shown.
    val config = data.config ?: model.config ?: return
    val periods = model.periods.orEmpty()
    // Returning on an empty list keeps periods.size - 1 at zero or more for the clamp below.
    if (periods.isEmpty()) return
    // The shared index may have been set by a widget with more periods; clamping keeps it valid,
    // e.g. a stored 4 with three periods becomes 2, and a negative value becomes 0.
    val selected = selectedTabIndex.intValue.coerceIn(0, periods.size - 1)
    val colors = ThemeLocals.LocalAppColors.current
    ThemedSurface(
        modifier = DimensionUtils.padding(
            DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
            config.widget.padding
        )
    ) {
        // The cell background sits inside the widget's background and padding.
        Column(
            modifier = DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.cell.bgColorDark, config.cell.bgColorLight),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2f))
        ) {
            // An empty title is skipped, so no text or gap is added for it.
            if (model.title.isNotEmpty()) {
                Text(
                    text = model.title,
                    modifier = Modifier.padding(horizontal = DimensionUtils.dp(2f)),
                    color = colors.textColor,
                    fontSize = DimensionUtils.toSp(DimensionUtils.dp(4f)),
                    fontFamily = FontUtils.fontFamily("bold")
                )
            }
            // The default divider is replaced by an empty block, and tabIndicator draws the
            // selection marker.
            TabRow(
                selectedTabIndex = selected,
                backgroundColor = AppHelpers.pickThemeColor(config.cell.bgColorDark, config.cell.bgColorLight),
                indicator = tabIndicator,
                divider = {}
            ) {
                // Labels are built from each period's title in order, so a label's position
                // matches its period index; a null title shows as an empty label.
                SelectableLabelList(ArrayList(periods.map { it.title ?: "" }))()
            }
            // A period whose exchange list is null shows no rows. The direction picks both the
            // value colour and the icon, and any other or null direction falls back to the stable
            // icon with an unspecified colour.
            periods[selected].exchange.orEmpty().forEach { item ->
                val (color, icon) = when (item.direction) {
                    "up" -> colors.upColor to DrawableIds.exchange_up
                    "down" -> colors.downColor to DrawableIds.exchange_down
                    "stable" -> colors.stableColor to DrawableIds.exchange_stable
                    else -> Color.Unspecified to DrawableIds.exchange_stable
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DimensionUtils.dp(2f)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.name ?: "",
                        color = colors.textColor,
                        fontSize = DimensionUtils.toSp(DimensionUtils.dp(3.5f)),
                        fontFamily = FontUtils.fontFamily("bold")
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = item.value?.toString() ?: "",
                            color = color,
                            fontSize = DimensionUtils.toSp(DimensionUtils.dp(3.5f)),
                            fontFamily = FontUtils.fontFamily("medium")
                        )
                        Spacer(modifier = Modifier.width(DimensionUtils.dp(1.5f)))
                        // The icon is tinted with the same colour as the value, so the two always
                        // match.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = "direction",
                            modifier = Modifier.size(DimensionUtils.dp(2.5f)),
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                }
            }
        }
    }
}
