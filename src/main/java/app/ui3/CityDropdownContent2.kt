/*
 * Builds the city dropdown's items, one fixed-height menu item per city in the picker view model's
 * current list. Each item's click runs a CitySelectAction that holds both view models and the
 * shared expanded and selectedCity states. Each item's content comes from CityMenuItemContent with
 * the config.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import app.livescore.CityPickerViewModel
import app.livescore.WeatherViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityDropdownContent2(
    private val viewModel: CityPickerViewModel,
    private val weatherViewModel: WeatherViewModel,
    private val expanded: MutableState<Boolean>,
    private val selectedCity: MutableState<InfoBar.CityList?>,
    private val config: Config
) {
    @Composable
    operator fun invoke() {
        Column {
            // An empty city list yields an empty column with no menu items.
            for (city in viewModel.cities.value) {
                DropdownMenuItem(
                    onClick = CitySelectAction(city, viewModel, weatherViewModel, expanded, selectedCity),
                    modifier = Modifier.height(DimensionUtils.dp(7.5f))
                ) {
                    // CityMenuItemContent is built per city and then invoked with the menu item's
                    // row scope as its argument.
                    CityMenuItemContent(city, config)(this)
                }
            }
        }
    }
}
