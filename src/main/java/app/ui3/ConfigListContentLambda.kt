package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config
import app.livescore.FixtureViewModel

/**
 * Restart lambda that re-runs [content] with the captured arguments.
 */
class ConfigListContentLambda(
    val changed: Int,
    val config: Config,
    val state: FixtureViewModel,
    val list: List<String>,
) {
    /**
     * Re-runs the group tabs (content) with the captured config, view model and list.
     */
    @Composable
    operator fun invoke() {
        TournamentTabs(config, state, list)
    }
}
