/*
 * Callback with no arguments, invoked through finish.
 */
package app.events;

import player.events.PlayerEvent;

public interface FinishListener extends PlayerEvent {
    void finish();
}
