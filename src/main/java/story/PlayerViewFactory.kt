/*
 * Creates a PlayerView that fills its parent, is bound to the holder's player and hides the
 * built-in controller; the class itself serves as a (Context) -> PlayerView function.
 */
package story

import android.content.Context
import android.view.ViewGroup
import androidx.media3.ui.PlayerView

/**
 * Factory class for creating and configuring PlayerView instances.
 */
class PlayerViewFactory(private val holder: PlayerHolder) : (Context) -> PlayerView {
    override fun invoke(ctx: Context): PlayerView {
        return PlayerView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            player = holder.player
            useController = false
        }
    }
}
