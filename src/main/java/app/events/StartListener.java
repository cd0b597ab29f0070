/*
 * Callback with no arguments, invoked through start.
 */
package app.events;

import player.events.PlayerEvent;

public interface StartListener extends PlayerEvent {
    void start();
}
