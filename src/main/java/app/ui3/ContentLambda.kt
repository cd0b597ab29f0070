package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.ViewModel
import com.brivotor.core.domain.model.Config
import app.livescore.CityPickerViewModel
import app.livescore.ConfigViewModel
import app.livescore.FixtureViewModel

/**
 * Restart lambda shared by two composables. [mode] 0 re-runs [CityPickerScreen],
 * any other value re-runs [content].
 */
class ContentLambda(
    val viewModel: ViewModel?,
    val config: Config,
    val argument: Any?,
    val changed: Int,
    val mode: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Casts are unchecked. Mode 0 needs a CityPickerViewModel and a ConfigViewModel, and any other
     * mode needs a FixtureViewModel and a List<String>. A mismatched pair throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            // Setting bit 0 of the captured changed flags marks this re-run as a forced
            // recomposition.
            0 -> CityPickerScreen(
                viewModel as CityPickerViewModel,
                config,
                argument as ConfigViewModel,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> content(
                updateChangedFlags(changed or 1),
                composer,
                config,
                viewModel as FixtureViewModel,
                argument as List<String>,
            )
        }
    }
}
