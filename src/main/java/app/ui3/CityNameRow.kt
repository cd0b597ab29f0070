/*
 * Lays out one info-bar row: the current city name in bold, centered, single-line text, then a
 * thin spacer and a tinted icon. Every size comes from config.cell.ratio or from a percentage of
 * screen width, so the row scales with the cell and the screen.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.helper.TextSizePair
import app.ui.compose.StyledText
import app.ui.theme.LocalAppColors as LocalThemeColors
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

/**
 * Reading cityState.value during composition makes this row recompose whenever the state is
 * replaced; a null value shows the fixed fallback name instead.
 */
@Composable
fun CityNameRow(config: Config, cityState: MutableState<InfoBar.CityList?>) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both text sizes come from the cell ratio, converted to dp and then to sp; for example,
        // ratio 215 gives 215/10.75 = 20 and 215/9 ≈ 23.9. Long names are capped at 15% of screen
        // width and ellipsized.
        StyledText(
            cityState.value?.name ?: "İSTANBUL",
            sizing = TextSizePair(
                (DimensionUtils.toSp(
                    DimensionUtils.toDp(config.cell.ratio / 10.75f)
                )),
                (DimensionUtils.toSp(
                    DimensionUtils.toDp(
                        config.cell.ratio / 9f
                    )
                ))
            ),
            color = LocalThemeColors.current.infoBarContentColor,
            fontFamily = FontUtils.fontFamily("bold"),
            textStyleAlignment = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.widthIn(max = DimensionUtils.percentOfScreenWidth(15f)),
        )
        Spacer(Modifier.width(DimensionUtils.percentOfScreenWidth(0.25f)))
        // Weight with fill makes the icon take the row's leftover width, and CenterEnd pins the
        // drawn icon to the end edge of that area.
        Image(
            painter = painterResource(DrawableIds.pray_time_down), contentDescription = "",
            colorFilter = ColorFilter.tint(LocalThemeColors.current.infoBarContentColor),
            alignment = Alignment.CenterEnd,
            modifier = Modifier.size(DimensionUtils.toDp(config.cell.ratio / 20)).weight(1f, true),
        )
    }
}
