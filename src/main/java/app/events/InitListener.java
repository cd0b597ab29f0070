/*
 * Callback with no arguments, invoked through init.
 */
package app.events;

import player.events.PlayerEvent;

public interface InitListener extends PlayerEvent {
    void init();
}
