/*
 * Callback with no arguments, invoked through onError.
 */
package app.events;

import player.events.PlayerEvent;

public interface ErrorListener extends PlayerEvent {
    void onError();
}
