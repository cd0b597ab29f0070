/*
 * Wraps one of two view model updates in a no-argument action, with kind choosing how viewModel,
 * first and second are cast. Callers must pass types that match the kind, or the casts throw when
 * the action runs.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.helper.AppHelpers
import app.livescore.ConfigViewModel
import app.livescore.FixtureViewModel
import app.livescore.WeatherViewModel
import com.brivotor.core.domain.model.Config

class ViewModelAction(
    private val viewModel: ViewModel,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // kind 0 applies a config selection; any other kind selects a fixture
        when (kind) {
            0 -> {
                val configViewModel = viewModel as ConfigViewModel
                configViewModel.config.value = first as Config
                // Applying a config clears the current selection and copies the weather from the
                // weather view model. The weather stays null when no weather info is loaded.
                configViewModel.selection.value = null
                val weatherInfo = (second as WeatherViewModel).weatherInfo.value
                configViewModel.weather.value = weatherInfo?.weather
                val dropdownOpen = configViewModel.isDropdownOpen
                if (dropdownOpen.value) {
                    dropdownOpen.value = false
                }
                val panelVisible = configViewModel.isPanelVisible
                // The panel toggles on every run, while the dropdown is only ever closed, never
                // opened.
                panelVisible.value = !panelVisible.value
            }
            else -> {
                val fixtureViewModel = viewModel as FixtureViewModel
                fixtureViewModel.selectedWeek.value = first as String
                // Here second is the caller's boolean flag, set to false once the week has been
                // stored.
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = false
                AppHelpers.logDebug("SelectedFixture " + fixtureViewModel.currentFixture())
            }
        }
    }
}
