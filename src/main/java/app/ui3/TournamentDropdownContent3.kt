/*
 * Emits one dropdown item per non-null tournament, wiring each click to the handler from
 * TournamentSelectAction2 and drawing its content with TournamentDropdownItem.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

// Items of the tournament dropdown menu; missing entries are skipped.
@Composable
internal fun ColumnScope.TournamentDropdownContent3(
    tournaments: List<LiveScore.Tournament?>?,
    viewModel: FixtureViewModel,
    expanded: MutableState<Boolean>
) {
    // A null list produces an empty menu.
    if (tournaments != null) {
        for (tournament in tournaments) {
            if (tournament != null) {
                // The handler is rebuilt on each composition and binds this item's tournament and
                // the shared expanded state.
                DropdownMenuItem(onClick = TournamentSelectAction2(viewModel, tournament, expanded)) {
                    TournamentDropdownItem(tournament)
                }
            }
        }
    }
}
