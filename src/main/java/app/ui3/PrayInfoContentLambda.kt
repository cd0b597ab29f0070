package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.livescore.ConfigViewModel
import app.livescore.ScreenActions
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.PrayInfo

/**
 * Composable lambda that captures the prayer card's inputs and renders PrayCard with them on each
 * invocation.
 */
internal class PrayInfoContentLambda(
    private val config: Config,
    private val actions: ScreenActions,
    private val info: PrayInfo,
    private val handler: ConfigViewModel,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The composer and change arguments are not forwarded to PrayCard.
     */
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        PrayCard(
            config,
            actions,
            info,
            handler
        )
    }
}
