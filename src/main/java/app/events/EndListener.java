/*
 * Callback with no arguments, invoked through onEnd.
 */
package app.events;

import player.events.PlayerEvent;

public interface EndListener extends PlayerEvent {
    void onEnd();
}
