/*
 * Callback with no arguments, invoked through seek.
 */
package app.events;

import player.events.PlayerEvent;

public interface SeekListener extends PlayerEvent {
    void seek();
}
