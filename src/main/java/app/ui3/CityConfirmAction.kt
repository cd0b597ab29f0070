/*
 * Runs when a city is confirmed. It stores the choice, sets the city id on two view models and
 * refreshes each one, saves the id to preferences, updates the city name and then closes the
 * dialog.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.livescore.ScreenActions
import app.livescore.CityPickerViewModel
import app.helper.AppHelpers
import app.helper.PreferenceStore
import com.brivotor.core.domain.model.InfoBar

class CityConfirmAction(
    private val cityList: InfoBar.CityList?,
    private val weatherViewModel: ScreenActions,
    private val forecastViewModel: CityPickerViewModel,
    private val dialogVisible: MutableState<Boolean>,
    private val selectedCity: MutableState<InfoBar.CityList?>
) : () -> Unit {

    override fun invoke() {
        selectedCity.value = cityList
        // A null city falls back to id 34 here and on the forecast side, so both view models and
        // the saved preference get the same id.
        val intValue = cityList?.id ?: 34
        val intValue2 = intValue
        weatherViewModel.selectedCityId.intValue = intValue2
        weatherViewModel.refresh()
        val intValue3 = cityList?.id ?: 34
        forecastViewModel.selectedCityId.intValue = intValue3
        forecastViewModel.refresh()
        PreferenceStore.putInt("WEATHER_CITY_ID", intValue3, PreferenceStore.preferences())
        // With no city, the name passed is the text "null", because toString is called on a null
        // name.
        AppHelpers.updateCityName(selectedCity.value?.name.toString())
        dialogVisible.value = false
    }
}
