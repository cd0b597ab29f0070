/*
 * Callback that whenReady hands to PlayerFactory on the main thread. It stores the new player on
 * the view first, so later whenReady and getPlayer calls reuse it. It then calls the wrapped
 * listener directly on the main thread, or otherwise posts a kind-0 DispatchRunnable to the view.
 */
package app.player;

import android.os.Looper;

import player.interaction.InteractionSource;

public final class MainThreadPlayerCallback implements InteractionSource.Listener {
    public final InteractionSource.Listener callback;
    public final PlayerView2 player;

    public MainThreadPlayerCallback(PlayerView2 playerView, InteractionSource.Listener callback) {
        this.player = playerView;
        this.callback = callback;
    }

    @Override
    public final void onInteraction(InteractionSource interactionSource) {
        this.player.player = interactionSource;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.callback.onInteraction(interactionSource);
        } else {
            this.player.post(new DispatchRunnable(0, this.callback, interactionSource));
        }
    }
}
