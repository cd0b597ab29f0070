package app.player;

import player.interaction.InteractionSource;

/**
 * Used by getPlayer(), which stores and returns the created player itself.
 */
public final class EmptyPlayerCallback implements InteractionSource.Listener {

    // Nothing to do: getPlayer() works with the returned player directly.
    @Override
    public final void onInteraction(InteractionSource interactionSource) {
        int state = PlayerView2.DEFAULT_STATE;
    }
}
