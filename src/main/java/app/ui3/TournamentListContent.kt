/*
 * Forwards the tournaments, fixture view model and nullable config to LiveScoreList without
 * changing them.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore
import app.livescore.FixtureViewModel

@Composable
fun TournamentListContent(
    tournaments: List<LiveScore.Tournament>,
    state: FixtureViewModel,
    config: Config?,
) {
    LiveScoreList(config, state, tournaments)
}
