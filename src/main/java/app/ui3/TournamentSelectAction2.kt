/*
 * Click handler for a tournament menu item: it closes the menu, then switches the view model to
 * the chosen tournament only when it differs from the current one.
 */
package app.ui3

import androidx.compose.runtime.MutableState

import app.helper.AppHelpers
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

class TournamentSelectAction2(
	private val viewModel: FixtureViewModel,
	private val tournament: LiveScore.Tournament,
	private val selectedTournamentId: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		val expandedState = this.selectedTournamentId
		expandedState.value = false
		val currentId = viewModel.selectedTournament().id
		val tournamentId = tournament.id
		// Picking the current tournament again skips the switch; a null id falls back to a fixed
		// default.
		if (currentId != tournamentId) {
			viewModel.selectedTournamentState.value = tournament
			viewModel.selectTournamentById(tournamentId ?: 52)
		}
		AppHelpers.logDebug("SelectedTournament " + viewModel.selectedTournament().name)
	}
}
