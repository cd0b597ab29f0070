/*
 * Callback with no arguments, invoked through close.
 */
package app.events;

import player.events.PlayerEvent;

public interface CloseListener extends PlayerEvent {
    void close();
}
