/*
 * Callback with no arguments, invoked through shutdown.
 */
package app.events;

import player.events.PlayerEvent;

public interface ShutdownListener extends PlayerEvent {
    void shutdown();
}
