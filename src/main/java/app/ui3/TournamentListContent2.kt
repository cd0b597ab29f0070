/*
 * Shows the tournament list by passing the config, the fixture view model and the tournaments on
 * to TournamentDropdown.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

@Composable
fun TournamentListContent2(
    config: Config,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament>)
{
    TournamentDropdown(
        config = config,
        viewModel = viewModel,
        tournaments = tournaments,
    )
}
