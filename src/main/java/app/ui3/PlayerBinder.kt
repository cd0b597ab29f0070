/*
 * On each interaction callback, hands the reporting InteractionSource to the player view model,
 * then attaches it and observes the owner's lifecycle, in that order.
 */
package app.ui3

import androidx.lifecycle.LifecycleOwner
import app.player.PlayerViewModel
import player.interaction.InteractionSource

class PlayerBinder(
    private val viewModel: PlayerViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : InteractionSource.Listener {
    override fun onInteraction(player: InteractionSource) {
        viewModel.player = player
        viewModel.attach()
        viewModel.observe(lifecycleOwner.lifecycle)
    }
}
