/*
 * Renders the live score screen. The score's tournaments go to LiveScoreList first, then
 * TournamentHeaderContent is emitted inside ThemedSurface, and both read the shared
 * FixtureViewModel.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.FixtureViewModel
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

@Composable
fun LiveScoreContent(
    score: LiveScore,
    model: FixtureViewModel,
    config: Config,
) {
    val tournaments = score.tournaments
    LiveScoreList(config, model, tournaments)
    ThemedSurface {
        TournamentHeaderContent(model)
    }
}
