/*
 * Callback with no arguments, invoked through reset.
 */
package app.events;

import player.events.PlayerEvent;

public interface ResetListener extends PlayerEvent {
    void reset();
}
