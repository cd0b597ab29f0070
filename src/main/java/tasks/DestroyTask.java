package tasks;

import app.player5.PlayerEventHandler;

/** The public player's teardown, posted when its host is destroyed: the web view that ran the core goes. */
public final class DestroyTask implements Runnable {
    private final PlayerEventHandler player;
    private final int kind;

    public DestroyTask(PlayerEventHandler player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (player.webView != null) {
            player.webView.destroy();
            player.webView = null;
        }
        player.listeners.clear();
    }
}
