package effects

import androidx.compose.runtime.MutableState
import viewmodels.SettingsViewModel

/** After each recomposition, hands the path typed in the debug settings to the view model (kind 1). */
class PathSyncEffect(
    private val kind: Int,
    private val viewModel: SettingsViewModel,
    private val path: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.path.value = path.value
    }
}
