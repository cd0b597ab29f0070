package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. The captured changed value, with bit 0 set to force
     * recomposition, is passed on instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        content(updateChangedFlags(changed or 1), composer, config, state, list)
    }
}
