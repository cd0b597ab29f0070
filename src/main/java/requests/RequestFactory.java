package requests;

import player.PlayerServices;

/** Makes the player's content requests through its web core. */
public final class RequestFactory {
    public final PlayerServices services;
    public final int kind;

    public RequestFactory(PlayerServices services, int kind) {
        this.services = services;
        this.kind = kind;
    }
}
