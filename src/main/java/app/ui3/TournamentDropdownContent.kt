/*
 * Adds one dropdown menu item to the enclosing column for each non-null tournament; a null list
 * adds nothing. Each item shows a TournamentDropdownItem and runs a TournamentSelectAction built
 * from the view model, the tournament and the launch-mode state.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

@Composable
fun ColumnScope.TournamentDropdownContent(
	tabLaunchMode: MutableState<Boolean>,
	healthy: FixtureViewModel,
	tournaments: List<LiveScore.Tournament>?
) {
	tournaments?.forEach { tournament ->
		if (tournament != null) {
			DropdownMenuItem(onClick = TournamentSelectAction(healthy, tournament, tabLaunchMode)) {
				TournamentDropdownItem(tournament)
			}
		}
	}
}
