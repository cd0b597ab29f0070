package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.livescore.ScreenActions
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.Config

/** The prayer countdown: the measuring surface and the countdown, stacked in one Box. */
class BoxContent(
    val actions: ScreenActions,
    val config: Config,
) {
    @Composable
    operator fun invoke() {
        // Both surfaces share one Box aligned TopStart. The countdown, composed second, is drawn
        // over the screen surface.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            ThemedSurface {
                ScreenSurfaceContent(actions, config)()
            }
            ThemedSurface {
                CountdownContent(actions, config)()
            }
        }
    }
}
