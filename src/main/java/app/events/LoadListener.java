/*
 * Callback with no arguments, invoked through onLoad.
 */
package app.events;

import player.events.PlayerEvent;

public interface LoadListener extends PlayerEvent {
    void onLoad();
}
