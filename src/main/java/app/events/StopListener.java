/*
 * Callback with no arguments, invoked through stop.
 */
package app.events;

import player.events.PlayerEvent;

public interface StopListener extends PlayerEvent {
    void stop();
}
