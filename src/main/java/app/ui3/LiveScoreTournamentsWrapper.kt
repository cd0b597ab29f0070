/*
 * Holds a tournament list's inputs so that Content can draw LiveScoreTournamentList later.
 */
package app.ui3

import androidx.compose.runtime.Composable

import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

class LiveScoreTournamentsWrapper(
    private val changedFlags: Int,
    private val config: Config,
    private val state: FixtureViewModel,
    private val tournaments: List<LiveScore.Tournament>,
) {
    @Composable
    fun Content() {
        // The stored changedFlags are passed with their lowest bit set.
        LiveScoreTournamentList(config, state, tournaments, changedFlags or 1)
    }
}
