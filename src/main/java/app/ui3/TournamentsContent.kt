/*
 * Holds a tournament list, the fixture view model and the config, and when invoked draws them as a
 * standings table through StandingsTable.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

class TournamentsContent(
    private val tournaments: List<LiveScore.Tournament>,
    private val tabState : FixtureViewModel,
    private val config: Config,
) {
        @Composable
        operator fun invoke() {
            StandingsTable(config,tabState,tournaments)
        }
}
