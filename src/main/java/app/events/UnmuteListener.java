/*
 * Callback with no arguments, invoked through unmute.
 */
package app.events;

import player.events.PlayerEvent;

public interface UnmuteListener extends PlayerEvent {
    void unmute();
}
