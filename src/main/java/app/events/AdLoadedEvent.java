package app.events;

import player.events.PlayerEvent;

/**
 * Called when an ad has loaded.
 */
public interface AdLoadedEvent extends PlayerEvent {
    void onAdLoaded();
}
