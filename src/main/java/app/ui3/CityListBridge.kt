/*
 * Bundles a city picker view model, a list of city entries and a config, so that invoking the
 * object renders CityListScreen with those three values.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.CityPickerViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityListBridge(
    private val viewModel: CityPickerViewModel,
    private val cities: List<InfoBar.CityList>,
    private val config: Config,
    private val changed: Int
    ) {

    @Composable
    operator fun invoke() {
        CityListScreen(
            viewModel = viewModel,
            cities = cities,
            config = config

        )
    }
}
