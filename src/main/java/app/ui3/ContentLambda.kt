/*
 * Re-runs one of two screens with the captured arguments, chosen by mode; the untyped viewModel
 * and argument fields are cast to the types the chosen screen needs.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.brivotor.core.domain.model.Config
import app.livescore.CityPickerViewModel
import app.livescore.ConfigViewModel
import app.livescore.FixtureViewModel

/**
 * Restart lambda shared by two composables. [mode] 0 re-runs [CityPickerScreen],
 * any other value re-runs [TournamentTabs].
 */
class ContentLambda(
    val viewModel: ViewModel?,
    val config: Config,
    val argument: Any?,
    val changed: Int,
    val mode: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Mode 0 needs a CityPickerViewModel and a ConfigViewModel, any other mode a
        // FixtureViewModel and week strings; a view model of the wrong class fails at its cast.
        when (mode) {
            0 -> CityPickerScreen(
                viewModel as CityPickerViewModel,
                config,
                argument as ConfigViewModel,
            )
            else -> TournamentTabs(
                config,
                viewModel as FixtureViewModel,
                argument as List<String>,
            )
        }
    }
}
