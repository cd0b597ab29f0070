package app.events;

import player.events.PlayerEvent;

/**
 * Called when an ad has started.
 */
public interface AdStartedEvent extends PlayerEvent {
    void onAdStarted();
}
