package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.FixtureViewModel
import app.ui.compose.CellBackground
import app.helper.ViewState

/**
 * Shows the state indicator, flagged while the view model is in [ViewState.Loading].
 */
class ViewStateLambda(val state: FixtureViewModel) {
    @Composable
    operator fun invoke() {
        // The loading overlay (StateIndicator) is shown only while viewState equals
        // ViewState.Loading.
        CellBackground(state.viewState.value == ViewState.Loading)
    }
}
