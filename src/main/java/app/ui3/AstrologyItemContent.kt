/*
 * Builds the lazy-list item that lays out each astrology entry of the data side by side in one
 * rounded row, each entry as a column with a small round clickable icon above its name. The caller
 * owns the selection, title, subtitle and link states. This code reads selectedIndex and
 * isSelectedState to highlight one column, and hands all of the states to each column's click
 * action, so a click can change what every column shows on the next recomposition.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.modifier.clickAction
import app.style.ConfigUtils
import app.ui.palette.ColorPalette
import app.helper.AppHelpers
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data

/**
 * Returns a composable lambda instead of drawing directly, so it can be passed as item content to
 * a lazy list; nothing is emitted until the list invokes it.
 */
fun AstrologyItemContent(
    config: Config,
    data: Data,
    selectedIndex: MutableIntState,
    isSelectedState: MutableState<Boolean>,
    titleState: MutableState<String>,
    subtitleState: MutableState<String>,
    linkState: MutableState<String>
): @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.clip(RoundedCornerShape(DimensionUtils.toDp(config.cell.radius)))) {
        val astrologies = data.astrology
        // With no astrology list the row is emitted empty.
        if (astrologies != null) {
            astrologies.forEachIndexed { index, astrology ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = DimensionUtils.themedBackground(
                        Modifier.fillMaxWidth(1f),
                        if (selectedIndex.intValue == index && isSelectedState.value) {
                            DimensionUtils.colorToHex(ColorPalette.selectedDark)
                        } else config.cell.bgColorDark,
                        if (selectedIndex.intValue == index && isSelectedState.value) {
                            DimensionUtils.colorToHex(ColorPalette.selectedLight)
                        } else config.cell.bgColorLight
                    ).padding(DimensionUtils.toDp(config.cell.spacer))
                ) {
                    // Keyed on the entry and its index, so the action is rebuilt only when those
                    // change; the state holders it captures are the ones passed when it was first
                    // created.
                    val onClick = remember(astrology, index) {
                        AstrologyClickAction(
                            astrology,
                            index,
                            titleState,
                            isSelectedState,
                            subtitleState,
                            linkState,
                            selectedIndex
                        )
                    }
                    Box(
                        modifier = DimensionUtils.themedBackground(
                            Modifier
                                .size(DimensionUtils.dp(16f))
                                .clip(CircleShape),
                            config.cell.bgColorDark,
                            config.cell.bgColorLight
                        ).clickAction(onClick)
                    ) {
                        // Dark theme shows the dark icon variant
                        val iconUrl = if (AppHelpers.isDarkTheme()) astrology.icon_dark else astrology.icon
                        // Without an icon URL for the current theme, the circle stays empty but is
                        // still clickable.
                        if (iconUrl != null) {
                            DimensionUtils.RemoteImage(
                                iconUrl,
                                Modifier
                                    .size(DimensionUtils.dp(16f))
                                    .align(Alignment.Center)
                            )
                        }
                    }
                    // A missing name is shown as empty text; the configured title size is
                    // converted to dp and then to sp.
                    Text(
                        text = astrology.name ?: "",
                        color = ConfigUtils.resolveColor(config, config.title.fontColorDark),
                        fontSize = DimensionUtils.toSp(DimensionUtils.toDp(config.title.fontSize))
                    )
                }
            }
        }
    }
}
