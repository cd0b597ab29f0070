package session;

import buses.HandlerEventBus;

import player.PlayerServices;

/** Binds the player's session to its web core and its general bus. */
public final class SessionBinding implements cache.ResourceCache {
    public final PlayerServices services;
    public final HandlerEventBus events;

    public SessionBinding(PlayerServices services, HandlerEventBus events) {
        this.services = services;
        this.events = events;
    }

    /** Plays the playlist's item at index (the center controls' next, the overlay's auto-advance). */
    public void playItem(int index) {
        services.a("playerInstance.playlistItem(" + index + ");", true, true);
    }
}
