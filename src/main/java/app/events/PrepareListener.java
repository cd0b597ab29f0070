/*
 * Callback with no arguments, invoked through prepare.
 */
package app.events;

import player.events.PlayerEvent;

public interface PrepareListener extends PlayerEvent {
    void prepare();
}
