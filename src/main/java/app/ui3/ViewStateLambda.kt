package app.ui3

import androidx.compose.runtime.Composer
import app.livescore.FixtureViewModel
import app.ui.compose.StateIndicator
import app.helper.ViewState

/**
 * Shows the state indicator, flagged while the view model is in [ViewState.Loading].
 */
class ViewStateLambda(val state: FixtureViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The last argument is true only while viewState equals ViewState.Loading. The other
        // arguments are fixed.
        StateIndicator(0, 6, composer, null, null, state.viewState.value == ViewState.Loading)
    }
}
