/*
 * Fills the config panel with the today-weather row, passing it the city picker, the config and
 * the config view model.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.CityPickerViewModel
import app.livescore.ConfigViewModel
import com.brivotor.core.domain.model.Config

@Composable
fun ConfigPanelContent(viewModel: CityPickerViewModel, config: Config, configViewModel: ConfigViewModel) {
    InfoWidgets.TodayWeatherRow(viewModel, config, configViewModel)
}
