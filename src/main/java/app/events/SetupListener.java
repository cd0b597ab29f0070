/*
 * Callback with no arguments, invoked through setup.
 */
package app.events;

import player.events.PlayerEvent;

public interface SetupListener extends PlayerEvent {
    void setup();
}
