/*
 * Callback with no arguments, invoked through onReady.
 */
package app.events;

import player.events.PlayerEvent;

public interface ReadyListener extends PlayerEvent {
    void onReady();
}
