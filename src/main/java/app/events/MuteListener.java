/*
 * Callback with no arguments, invoked through mute.
 */
package app.events;

import player.events.PlayerEvent;

public interface MuteListener extends PlayerEvent {
    void mute();
}
