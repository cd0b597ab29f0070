/*
 * Callback with no arguments; PlaylistTimeTracker calls onChange when the timed metadata changes.
 */
package app.events;

import player.events.PlayerEvent;

public interface ChangeListener extends PlayerEvent {
    void onChange();
}
