package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config

class ConfigComposableLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val config: Config,
    private val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * flags is ignored; TrackIngestor.content gets the captured arguments and the stored changed
     * flags with bit 0 set.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        TrackIngestor.content(
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            config,
            enabled,
        )
    }
}
