package story

import androidx.media3.ui.PlayerView

/**
 * Object for updating PlayerView instances as they get rendered.
 */
object PlayerViewUpdater : (PlayerView) -> Unit {
    /**
     * Updates change nothing. The player is attached only in PlayerViewFactory.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: PlayerView) {}
}
