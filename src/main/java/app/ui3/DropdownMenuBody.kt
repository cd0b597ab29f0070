/*
 * Renders the city dropdown body as two themed surfaces stacked in the caller's column. The first
 * is a thin, horizontally padded surface with placeholder content. The second holds the city
 * dropdown, which gets both view models and the shared expanded and selected-city states.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import app.livescore.CityPickerViewModel
import app.livescore.WeatherViewModel
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

@Composable
fun ColumnScope.DropdownMenuBody(
    cityViewModel: CityPickerViewModel,
    channelViewModel: WeatherViewModel,
    expanded: MutableState<Boolean>,
    selectedCity: MutableState<InfoBar.CityList?>,
    config: Config,
) {
    // The horizontal padding is scaled through DimensionUtils, so its size follows the app's
    // scaling rather than a fixed dp value.
    ThemedSurface(
        modifier = Modifier.padding(horizontal = DimensionUtils.scaledDp(2.0f)),
        Content = ComposeLambdas2.placeholderContent,
    )
    // CityDropdownContent2 returns a composable, and the trailing () runs it inside this surface.
    // The selected city may be null here.
    ThemedSurface(
        Content = {
            CityDropdownContent2(cityViewModel, channelViewModel, expanded, selectedCity, config)()
        },
    )
}
