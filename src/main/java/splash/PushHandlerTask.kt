package splash

import app.helper.PreferenceStore
import app.notification.PushViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the device's city by IP once: a Turkish city (its plate code, the SubDivisionCode)
 * becomes the weather/pray-time city; then the check is marked done.
 */
@Suppress("FunctionName")
fun PushHandlerTask(viewModel: PushViewModel): suspend CoroutineScope.() -> Unit = {
    val country = viewModel.userCountry()
    if (country != null) {
        val cityId = country.cityCode?.toIntOrNull()
        if (country.countryCode == "TR" && cityId != null) {
            PreferenceStore.putInt("WEATHER_CITY_ID", cityId, PreferenceStore.preferences())
        }
        PreferenceStore.save("IS_PRAY_TIME_CITY_IP_CHECK_NEEDED", false, PreferenceStore.getPreferences())
    }
}
