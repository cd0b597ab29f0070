/*
 * Handles a tournament pick: it records the selection, collapses the menu, then loads that
 * tournament's fixtures.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

class TournamentSelectAction(
        val viewModel: FixtureViewModel,
        val tournament: LiveScore.Tournament?,
        val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The selection is set before the id is read back from selectedTournament below; a null id
        // falls back to 52.
        viewModel.selectTournament(tournament)
        expandedState.value = false
        // Load fixtures for selected tournament
        viewModel.loadFixtures(viewModel.selectedTournament.value.id ?: 52)
    }
}
