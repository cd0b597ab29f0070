/*
 * Callback with no arguments, invoked through exit.
 */
package app.events;

import player.events.PlayerEvent;

public interface ExitListener extends PlayerEvent {
    void exit();
}
