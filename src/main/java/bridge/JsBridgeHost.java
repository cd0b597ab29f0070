package bridge;

import player.PlayerServices;

/** Holds the web core that the controls and the public player send their scripts to. */
public final class JsBridgeHost {
    public final PlayerServices player;

    public JsBridgeHost(PlayerServices player) {
        this.player = player;
    }
}
