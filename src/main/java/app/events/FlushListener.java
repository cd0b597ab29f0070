/*
 * Callback with no arguments, invoked through flush.
 */
package app.events;

import player.events.PlayerEvent;

public interface FlushListener extends PlayerEvent {
    void flush();
}
