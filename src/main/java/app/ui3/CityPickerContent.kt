/*
 * Holds a city picker view model, the city list and the config, and when invoked as a composable
 * renders CityListScreen with those three values passed through unchanged.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.CityPickerViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityPickerContent(
    private val cityState: CityPickerViewModel,
    private val cities: List<InfoBar.CityList>,
    private val config: Config,
) {
    @Composable
    operator fun invoke(): Unit {
        CityListScreen(
            cityState,
            cities,
            config,
        )
    }
}
