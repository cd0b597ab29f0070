/*
 * Builds both halves of an exposed city dropdown: an anchor row showing the chosen city's name
 * beside a tinted down arrow, and a menu that is open while expandedState is true. The two shared
 * MutableStates tie them together. CityDropdownBody receives cityState, expandedState, the view
 * model and the city list, and dismissing the menu sets expandedState back to false through
 * SetFalseAction.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.helper.DimensionUtils.themedBackground
import app.livescore.CityPickerViewModel
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar
import app.ui.compose.SetFalseAction

@OptIn(ExperimentalMaterialApi::class)
internal class ExposedMenuContent(
    private val cityState: MutableState<InfoBar.CityList?>,
    private val expandedState: MutableState<Boolean>,
    private val config: Config,
    private val onCitySelected: CityPickerViewModel,
    private val cities: List<InfoBar.CityList?>?
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // Until a city is chosen, cityState is null and a fixed fallback name is shown in the
            // accent color.
            Text(text = cityState.value?.name ?: "İSTANBUL",
                color = LocalAppColors.current.accentColor,
                fontSize = DimensionUtils.toSp(DimensionUtils.dp(4.5f)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontFamily = FontUtils.fontFamilyFor("bold"))
            Spacer(Modifier.width(DimensionUtils.dp(1.25f)))

            Image(
                painter = painterResource(id = DrawableIds.pray_time_down), contentDescription = "",
                modifier = Modifier.size(DimensionUtils.dp(3f)),
                colorFilter = ColorFilter.tint(LocalAppColors.current.accentColor)
            )
        }

        // This composable only reads expandedState to open the menu and never sets it to true
        // itself.
        scope.ExposedDropdownMenu(
            expanded   = expandedState.value,
            onDismissRequest = remember { SetFalseAction(expandedState) },
            modifier = Modifier
                .width(DimensionUtils.paddingDp(0.5f))
                .themedBackground(config.cell.bgColorDark, config.cell.bgColorLight),
            content = CityDropdownBody(cityState, expandedState, config, onCitySelected, cities)
        )
    }
}
