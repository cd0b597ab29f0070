/*
 * Callback with no arguments, invoked through pause.
 */
package app.events;

import player.events.PlayerEvent;

public interface PauseListener extends PlayerEvent {
    void pause();
}
