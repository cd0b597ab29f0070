/*
 * Receives a PlaylistItemEvent2 through onMessage; PlaylistTimeTracker resets its base time there.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.PlaylistItemEvent2;

public interface MessageListener extends PlayerEvent {
    void onMessage(PlaylistItemEvent2 event);
}
